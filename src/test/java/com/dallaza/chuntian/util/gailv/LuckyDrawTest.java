/*
 * Robolectric tests of the lucky-draw screen against a fresh BookServer. Before each test a new
 * user is created and its uid is written to the "login_token" preferences. openDraw() then reaches
 * the draw screen the way a user does, through the welfare page's button, and shortens the light's
 * step time. The tests check the prize labels and a recorded spin, refusal when no chances are
 * left, and that no coins are given when the history post fails.
 */
package com.dallaza.chuntian.util.gailv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.fragment.mine.WelfareActivity;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.server.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {

    private BookServer server;
    private BookServer.User user;

    @Before
    public void logIn() {
        server = BookServer.fresh();
        user = server.createUser("读者");
        // commit() writes synchronously, so the uid is stored before any activity reads it;
        // apply() would only schedule the disk write.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_token", Context.MODE_PRIVATE)
                .edit().putString("uid", user.uid).commit();
    }

    /** The welfare page's 去抽奖 opens the draw. */
    private CommonRandomActivity openDraw() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareActivity.class).putExtra("userid", user.uid);
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class, intent).setup().get();
        welfare.findViewById(R.id.welfare_lucky).performClick();
        // The intent the welfare page started is replayed here, so the draw screen gets exactly
        // the extras the welfare page set.
        CommonRandomActivity draw = Robolectric.buildActivity(CommonRandomActivity.class,
                shadowOf(welfare).getNextStartedActivity()).setup().get();
        // The light steps every 300 ms; faster here.
        Field speed = CommonRandomActivity.class.getDeclaredField("mSpeed");
        // mSpeed is private, so reflection must lift the access check before the value can be set.
        speed.setAccessible(true);
        speed.set(draw, 2L);
        // The first prize label fills only once the server's prize list has been applied, so tests
        // read a complete board.
        Waits.until(() -> text(draw, R.id.lucky_img).length() > 0);
        return draw;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersPrizesAndASpinRecordsAPrize() throws Exception {
        CommonRandomActivity draw = openDraw();
        assertEquals("10金币", text(draw, R.id.lucky_img));
        assertEquals("50金币", text(draw, R.id.lucky_img2));
        assertEquals("200金币", text(draw, R.id.lucky_img3));
        assertEquals("谢谢参与", text(draw, R.id.lucky_img5));
        assertEquals("100金币", text(draw, R.id.lucky_img8));
        // No video has been watched yet, so the counter reads 0 of 10.
        assertEquals("看视频得抽奖机会(0/10)", text(draw, R.id.rotary_start));

        // Watching a video grants one chance, which shows as the remaining count on the start
        // button.
        draw.findViewById(R.id.rotary_start).performClick();
        Waits.until(() -> text(draw, R.id.lucky_img4).equals("开始抽奖\n(剩余1次)"));
        draw.findViewById(R.id.lucky_img4).performClick();
        RecyclerView history = draw.findViewById(R.id.common_recycle);
        Waits.until(() -> history.getAdapter().getItemCount() == 1);

        // The toast reads "恭喜获得" plus the prize name. Stripping the prefix leaves the name, for
        // example "50金币". The loop takes that prize's goldcoin, and the last match wins. If no
        // prize matches, the value stays -1 and the next assertion fails. The user starts at 0
        // coins, so after one spin the balance equals the prize's value.
        String won = ShadowToast.getTextOfLatestToast().replace("恭喜获得", "");
        int coins = -1;
        for (Data.Prize prize : server.data.prizes) {
            coins = prize.prizename.equals(won) ? prize.goldcoin : coins;
        }
        assertEquals(coins, user.goldcoin);
        assertEquals("开始抽奖", text(draw, R.id.lucky_img4));
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would be null. The width is exact and the height unspecified, so every
        // item is bound.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        history.layout(0, 0, 1080, history.getMeasuredHeight());
        assertEquals("获得" + won, ((TextView) history.getChildAt(0).findViewById(R.id.common_item_prize)).getText().toString());
    }

    @Test
    public void withNoChancesLeftASpinIsRefused() throws Exception {
        CommonRandomActivity draw = openDraw();
        // Before any video there are zero chances, so the spin is refused at once.
        draw.findViewById(R.id.lucky_img4).performClick();
        assertEquals("抽奖次数已用尽", ShadowToast.getTextOfLatestToast());

        // One video, one spin; the next spin needs another video.
        draw.findViewById(R.id.rotary_start).performClick();
        Waits.until(() -> text(draw, R.id.lucky_img4).contains("剩余1次"));
        draw.findViewById(R.id.lucky_img4).performClick();
        // Both conditions must hold: the video counter has advanced and the button has returned to
        // its idle text, which means the spin has finished.
        Waits.until(() -> text(draw, R.id.rotary_start).equals("看视频得抽奖机会(1/10)") && text(draw, R.id.lucky_img4).equals("开始抽奖"));
        // The earlier refusal left the same toast text behind, so without this reset the next
        // assertion would pass even if no new toast appeared.
        ShadowToast.reset();
        draw.findViewById(R.id.lucky_img4).performClick();
        assertEquals("抽奖次数已用尽", ShadowToast.getTextOfLatestToast());
        Waits.until(() -> true);
        // Only the one real spin is in the history; the refused spin added nothing.
        assertEquals(1, ((RecyclerView) draw.findViewById(R.id.common_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void aPrizeTheServerCouldNotRecordIsNotClaimed() throws Exception {
        // Every history post fails, so no spin can be recorded.
        server.route("/api/v1/historyrotary", request -> {
            throw new IllegalStateException("down");
        });
        CommonRandomActivity draw = openDraw();
        draw.findViewById(R.id.rotary_start).performClick();
        Waits.until(() -> text(draw, R.id.lucky_img4).contains("剩余1次"));
        draw.findViewById(R.id.lucky_img4).performClick();
        Waits.until(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is still the starting 0, because a prize whose record failed is not
        // credited.
        assertEquals(0, user.goldcoin);
    }
}
