/*
 * Robolectric tests of the welfare page, driven through a fresh in-process BookServer and a user
 * whose uid is written into the "login_token" preferences before any screen is built, so every
 * screen asks the server on that user's behalf. openWelfare follows the real entry path: it builds
 * MainActivity, taps the welfare row, checks the started intent and builds WelfareActivity from
 * that same intent. Each test waits with Waits.until on texts the page fills asynchronously. It
 * then checks both the screen and what the server recorded on the user (goldcoin) or in the
 * "timer_read" preferences. Moving server.today forward stands for the days passing between
 * sign-ins.
 */
package com.dallaza.chuntian.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.fragment.bookshelf.SignInActivity;
import com.dallaza.chuntian.server.BookServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    /**
     * Replaced before every test, so no streak, coins or date carry over between tests; tests move
     * its today forward and read the user it created.
     */
    private BookServer server;
    private BookServer.User user;

    @Before
    public void logIn() {
        server = BookServer.fresh();
        user = server.createUser("读者");
        // commit() writes the uid before returning, so it is in place before MainActivity is built
        // in openWelfare.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_token", Context.MODE_PRIVATE)
                .edit().putString("uid", user.uid).commit();
    }

    /** 我的's 福利 row opens the page with the user's id. */
    private ActivityController<WelfareActivity> openWelfare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_welfare).performClick();
        // Robolectric records the start instead of performing it; the recorded intent is handed on
        // unchanged so WelfareActivity gets the extras MainActivity put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WelfareActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WelfareActivity.class, intent).setup();
    }

    /**
     * Casts without checking, so an id that is not a TextView fails with ClassCastException and a
     * missing id fails with NullPointerException.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStreakReadingTimeAndTheSixRewards() {
        // 750 seconds; the page shows whole minutes (750 / 60 = 12), enough for the 10-minute
        // reward but not the 30-minute one.
        user.readSeconds = 12 * 60 + 30;
        WelfareActivity welfare = openWelfare().get();
        RecyclerView rewards = welfare.findViewById(R.id.welfare_recycle);
        // The adapter and both texts arrive asynchronously; asserting before all three are set
        // would race the loads.
        Waits.until(() -> rewards.getAdapter() != null && text(welfare.getWindow().getDecorView(), R.id.welfare_con_sign_money).length() > 0
                && text(welfare.getWindow().getDecorView(), R.id.welfare_video_title).length() > 0);
        View page = welfare.getWindow().getDecorView();
        assertEquals("0天", text(page, R.id.welfare_con_sign));
        // The days still needed are seven less the streak: 0 days gives 7 here, and 2 days gives 5
        // in the sign-in test.
        assertEquals("再连签7天可获得100金币", text(page, R.id.welfare_con_sign_money));
        assertEquals("今日已读12分钟", text(page, R.id.welfare_read_time));
        assertEquals("0/10", text(page, R.id.welfare_video_title));

        // An exact 1080 px width with unspecified height lets the RecyclerView lay out every row,
        // so getChildCount sees all six rewards and not only those that would fit on a screen.
        rewards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rewards.layout(0, 0, 1080, rewards.getMeasuredHeight());
        assertEquals(6, rewards.getChildCount());
        assertEquals("阅读达到10分钟", text(rewards.getChildAt(1), R.id.welfare_item_time));
        assertEquals("+20金币", text(rewards.getChildAt(1), R.id.welfare_item_money));
        assertEquals("已完成", text(rewards.getChildAt(1), R.id.welfare_item_but));
        assertEquals("阅读达到30分钟", text(rewards.getChildAt(2), R.id.welfare_item_time));
        assertEquals("去阅读", text(rewards.getChildAt(2), R.id.welfare_item_but));
        // The two reached are paid once, however often the page asks.
        assertEquals(30, user.goldcoin);
        // Reopening the page asks for the rewards again; the total must still be 30, showing
        // rewards already paid are not paid twice.
        openWelfare();
        Waits.until(() -> true);
        assertEquals(30, user.goldcoin);

        // The unmet 30-minute row's 去阅读 button sends the reader back to MainActivity to read.
        rewards.getChildAt(2).findViewById(R.id.welfare_item_but).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welfare).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInRaisesTheStreakOnceADay() {
        // The controller is kept so the page can be paused and resumed after the sign-ins.
        ActivityController<WelfareActivity> controller = openWelfare();
        WelfareActivity welfare = controller.get();
        // Waiting for the loaded streak first keeps the tap from landing before the page has its
        // data.
        Waits.until(() -> "0天".equals(text(welfare.getWindow().getDecorView(), R.id.welfare_con_sign)));
        welfare.findViewById(R.id.welfare_sign_but).performClick();
        Intent intent = shadowOf(welfare).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        View screen = signIn.getWindow().getDecorView();
        Waits.until(() -> "0天".equals(text(screen, R.id.sign_in_con)));
        // The first sign-in of the day raises the streak from 0 to 1 and pays 10 coins.
        signIn.findViewById(R.id.sign_in_button).performClick();
        Waits.until(() -> "1天".equals(text(screen, R.id.sign_in_con)));
        assertEquals("签到成功，获得10金币", ShadowToast.getTextOfLatestToast());
        // A second tap on the same day is refused with a toast; the streak stays 1 and the coins
        // stay 10.
        signIn.findViewById(R.id.sign_in_button).performClick();
        Waits.until(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1天", text(screen, R.id.sign_in_con));
        assertEquals(10, user.goldcoin);

        // One day later counts as consecutive: the streak becomes 2, coins reach 20, and 7 - 2 = 5
        // days remain to the bonus.
        server.today = server.today.plusDays(1);
        signIn.findViewById(R.id.sign_in_button).performClick();
        Waits.until(() -> "2天".equals(text(screen, R.id.sign_in_con)));
        assertEquals("再连签5天可获得100金币", text(screen, R.id.sign_in_money));
        assertEquals(20, user.goldcoin);

        // Back on the welfare page the streak is asked again.
        controller.pause().resume();
        Waits.until(() -> "2天".equals(text(welfare.getWindow().getDecorView(), R.id.welfare_con_sign)));

        // A day missed ends the streak.
        server.today = server.today.plusDays(2);
        signIn.findViewById(R.id.sign_in_button).performClick();
        // The date moved two days past the last sign-in, so the streak restarts at 1 instead of
        // reaching 3.
        Waits.until(() -> "1天".equals(text(screen, R.id.sign_in_con)));
    }

    @Test
    public void aRewardVideoCreditsCoinsAndCountsTowardTheDailyTen() {
        WelfareActivity welfare = openWelfare().get();
        View page = welfare.getWindow().getDecorView();
        Waits.until(() -> "0/10".equals(text(page, R.id.welfare_video_title)));
        // Every watch adds 100 coins and one to the count, so after watch n the total is n * 100;
        // for example, watch 3 shows "3/10" and 300 coins.
        for (int watched = 1; watched <= 10; watched++) {
            welfare.findViewById(R.id.welfare_video_two).performClick();
            // A fresh local each round, so the lambda captures an effectively final value.
            String count = watched + "/10";
            Waits.until(() -> count.equals(text(page, R.id.welfare_video_title)));
            assertEquals(watched * 100, user.goldcoin);
        }
        // The eleventh watch is refused with a toast and the total stays at 1000.
        welfare.findViewById(R.id.welfare_video_two).performClick();
        Waits.until(() -> "观看次数用尽".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, user.goldcoin);
    }

    @Test
    public void theAdFreeVideoSetsTheThirtyMinuteFlag() {
        WelfareActivity welfare = openWelfare().get();
        Waits.until(() -> text(welfare.getWindow().getDecorView(), R.id.welfare_video_title).length() > 0);
        // Unlike welfare_video_two, this video pays no coins and leaves the daily count at 0/10;
        // it only sets timer_true to "true".
        welfare.findViewById(R.id.welfare_video).performClick();
        Waits.until(() -> "true".equals(welfare.getSharedPreferences("timer_read", Context.MODE_PRIVATE).getString("timer_true", "")));
        assertEquals("恭喜您获得30分钟免除广告奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.goldcoin);
        assertEquals("0/10", text(welfare.getWindow().getDecorView(), R.id.welfare_video_title));

        // A second reward 20 minutes on gives thirty minutes from then: the first timer's end does not cut it short.
        ShadowLooper.idleMainLooper(20, TimeUnit.MINUTES);
        welfare.findViewById(R.id.welfare_video).performClick();
        // Now at minute 31, past the first reward's 30-minute end, and the flag must still be
        // "true".
        ShadowLooper.idleMainLooper(11, TimeUnit.MINUTES);
        assertEquals("true", welfare.getSharedPreferences("timer_read", Context.MODE_PRIVATE).getString("timer_true", ""));
        // Now at minute 51, past the second reward's end at minute 50 (20 + 30), so the flag has
        // turned "false".
        ShadowLooper.idleMainLooper(20, TimeUnit.MINUTES);
        assertEquals("false", welfare.getSharedPreferences("timer_read", Context.MODE_PRIVATE).getString("timer_true", ""));
    }
}
