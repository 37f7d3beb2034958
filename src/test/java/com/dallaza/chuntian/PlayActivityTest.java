/*
 * Exercises the audiobook path from the index through the details and the chapter list
 * (MuLuActivity) to PlayActivity, checking the AudioPlayer got from AudioPlayer.get() as well as
 * the screens. fresh prepares each test so that playback can run under Robolectric: PlayService
 * can be bound and every chapter's audio source has a known length. Robolectric does not launch
 * started activities, so the tests take each intent with getNextStartedActivity and build the next
 * screen from it with start. Paid chapters are tested through the payment PopupWindow, which is
 * looked up after the main looper's clock has been run forward 600 ms.
 */
package com.dallaza.chuntian;

import static com.dallaza.chuntian.DetailsActivityTest.login;
import static com.dallaza.chuntian.DetailsActivityTest.row;
import static com.dallaza.chuntian.DetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.fragment.home.mulu.MuLuActivity;
import com.dallaza.chuntian.fragment.home.tingshu.TingShuActivity;
import com.dallaza.chuntian.fragment.home.tingshu.TingShuDetailsActivity;
import com.dallaza.chuntian.fragment.mine.activity.AccountActivity;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.server.Data;
import com.dallaza.chuntian.server.ShelfRoutes;
import com.dallaza.chuntian.service.AudioPlayer;
import com.dallaza.chuntian.service.PlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * Recreated by fresh before each test.
     */
    private BookServer server;

    @Before
    public void setUp() {
        server = fresh();
    }

    /** The server, with its audio registered on the device's media player and PlayService bindable. */
    public static BookServer fresh() {
        // Binding PlayService is answered with the binder of a service set up right here, so
        // activities that bind it get a working service.
        BookServer server = BookServer.fresh();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
        for (Data.AudioBook b : server.data.audiobooks) {
            for (Data.AudioChapter c : b.chapters) {
                // Each chapter's URL is registered with a duration of longtime seconds times 1000;
                // 第1集 showing 03:30 means a longtime of 210, which gives 210000 ms.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url(c.audio)),
                        new ShadowMediaPlayer.MediaInfo((int) c.longtime * 1000, 0));
            }
        }
        return server;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass points the intent at type before building, so a captured intent or a bare new
        // Intent() opens the requested class; the intent passed in is changed in place.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The details of 三体, its chapters queued. */
    public static TingShuDetailsActivity details() {
        TingShuDetailsActivity details = start(TingShuDetailsActivity.class, new Intent().putExtra("id", "501"));
        // Waits for the book name, so the details reply, and with it the player's queue, is in
        // place before returning.
        Waits.until(() -> text(details, R.id.details_tingshu_book_name).length() > 0);
        return details;
    }

    /** Taps chapter pos in the chapter list of type "2" that the details open; answers the player's intent. */
    public static Intent playFromList(int pos) {
        TingShuDetailsActivity details = details();
        // The chapter button's intent is used as is to build MuLuActivity, so whatever extras the
        // details put on it reach the list.
        details.findViewById(R.id.details_tingshu_book_zhangjie).performClick();
        MuLuActivity mulu = start(MuLuActivity.class, shadowOf(details).getNextStartedActivity());
        RecyclerView list = mulu.findViewById(R.id.mulu_recycle);
        // Called only to wait until row pos is laid out before tapping it.
        row(list, pos, R.id.mulu_zhang_ming);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The player's intent may follow a reply, so peek waits without consuming it, and the get
        // below returns it.
        Waits.until(() -> shadowOf(mulu).peekNextStartedActivity() != null);
        return shadowOf(mulu).getNextStartedActivity();
    }

    @Test
    public void theAudiobookIndexOpensDetailsWhosePlayButtonPlaysTheFirstChapter() {
        TingShuActivity index = start(TingShuActivity.class, new Intent());
        RecyclerView books = index.findViewById(R.id.tingshu_recycle);
        Waits.until(() -> books.getAdapter() != null);
        // Six audiobooks, 三体 first; tapping it must send id "501" to the details.
        assertEquals(6, books.getAdapter().getItemCount());
        assertEquals("三体", row(books, 0, R.id.caixihuan_name));
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(TingShuDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("501", open.getStringExtra("id"));

        TingShuDetailsActivity details = start(TingShuDetailsActivity.class, open);
        Waits.until(() -> "三体".equals(text(details, R.id.details_tingshu_book_name)));
        assertEquals("老周", text(details, R.id.details_tingshu_book_zuozhe));
        assertEquals("第4集", text(details, R.id.details_tingshu_book_zhangjie));
        // Four chapters are already queued by the details themselves, before any play tap.
        assertEquals(4, AudioPlayer.get().getMusicList().size());
        // Play must start the first chapter and open PlayActivity with that chapter's id "9001".
        details.findViewById(R.id.details_ts_bofang).performClick();
        Waits.until(() -> AudioPlayer.get().isPlaying());
        assertEquals("第1集", AudioPlayer.get().getPlayMusic().getTitle());
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("9001", play.getStringExtra("chapter_id"));
    }

    @Test
    public void playPauseNextPreviousSeekAndSpeedActOnThePlayer() {
        AudioPlayer player = AudioPlayer.get();
        PlayActivity play = start(PlayActivity.class, playFromList(0));
        Waits.until(player::isPlaying);
        assertEquals("第1集", text(play, R.id.play_chapter));
        // 03:30 is 210000 ms, the duration fresh registered for the first chapter.
        assertEquals("03:30", text(play, R.id.tv_total_time));
        // Previous is disabled on the first chapter of the queue.
        assertFalse(play.findViewById(R.id.iv_prev).isEnabled());

        // Pause and resume are checked with no wait, so each tap changes the player's state at
        // once.
        play.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPausing());
        play.findViewById(R.id.iv_play).performClick();
        assertTrue(player.isPlaying());

        play.findViewById(R.id.iv_next).performClick();
        Waits.until(player::isPlaying);
        assertEquals("第2集", text(play, R.id.play_chapter));
        assertTrue(play.findViewById(R.id.iv_prev).isEnabled());
        play.findViewById(R.id.iv_prev).performClick();
        Waits.until(player::isPlaying);
        assertEquals("第1集", text(play, R.id.play_chapter));

        SeekBar progress = play.findViewById(R.id.sb_progress);
        // setProgress alone does not seek; the activity's onStopTrackingTouch does, as when a
        // finger leaves the bar. Progress is in milliseconds, so 60000 is the one-minute mark.
        progress.setProgress(60000);
        play.onStopTrackingTouch(progress);
        Waits.until(() -> player.getAudioPosition() == 60000);
        // Fast forward moves 15000 ms, from 60000 to 75000, and fall back moves the same amount
        // back.
        play.findViewById(R.id.play_fast_forward).performClick();
        Waits.until(() -> player.getAudioPosition() == 75000);
        play.findViewById(R.id.play_fall_back).performClick();
        Waits.until(() -> player.getAudioPosition() == 60000);

        // Starting from x1.0, each tap moves to the next speed in the order x1.5, x2.0, x0.5 and
        // back to x1.0, and the label follows each step.
        for (String speed : new String[] {"x1.5", "x2.0", "x0.5", "x1.0"}) {
            play.findViewById(R.id.play_speed).performClick();
            assertEquals(speed, text(play, R.id.play_speed_title));
        }

        SeekBar volume = play.findViewById(R.id.sb_volume);
        AudioManager audio = (AudioManager) play.getSystemService(Context.AUDIO_SERVICE);
        // The volume bar's range is the music stream's own maximum, so progress 3 becomes stream
        // volume 3.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        volume.setProgress(3);
        // The listener is taken from the shadow and called directly, because setProgress does not
        // end a touch.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void playAfterAnotherAudiobookWasOpenedPlaysThisBooksChapter() {
        TingShuDetailsActivity santi = details();
        // Opening 平凡的世界 (502) afterwards lets its details queue their own chapters. Play on 三体's
        // still-open details must then play 三体 again, as book_id 501 shows.
        TingShuDetailsActivity other = start(TingShuDetailsActivity.class, new Intent().putExtra("id", "502"));
        Waits.until(() -> "平凡的世界".equals(text(other, R.id.details_tingshu_book_name)));
        santi.findViewById(R.id.details_ts_bofang).performClick();
        Waits.until(() -> shadowOf(santi).peekNextStartedActivity() != null);
        PlayActivity play = start(PlayActivity.class, shadowOf(santi).getNextStartedActivity());
        Waits.until(AudioPlayer.get()::isPlaying);
        assertEquals("第1集", text(play, R.id.play_chapter));
        assertEquals(501, AudioPlayer.get().getPlayMusic().getBook_id());
    }

    @Test
    public void loggedOutThePaidChaptersRechargeAndTheShelfButtonLeadToLogin() {
        // Chapter index 2 is the paid 第3集. With no user the popup shows a balance of 0, and its
        // recharge button starts AuthActivity through the application context, which is why the
        // application's shadow is asked.
        View popup = paidPopup(playFromList(2), "0").getContentView();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.paid_pop_balance_button).getVisibility());
        popup.findViewById(R.id.paid_pop_balance_button).performClick();
        Intent auth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());

        TingShuDetailsActivity details = details();
        details.findViewById(R.id.details_tingshu_img_two).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The same details, not reopened, now add to the shelf, so the star reads the login when
        // it is tapped.
        BookServer.User user = server.users.get(login(server));
        details.findViewById(R.id.details_tingshu_img_two).performClick();
        Waits.until(() -> "加入书架成功".equals(ShadowToast.getTextOfLatestToast()));
        // Type 2 with id 501 is the audiobook, the same {type, bookid} pairing the shelf tests
        // use.
        assertTrue(ShelfRoutes.onShelf(user, 2, 501));
        details.findViewById(R.id.details_tingshu_img_two).performClick();
        // The second tap takes it off; only the server's state is awaited here, not a toast.
        Waits.until(() -> !ShelfRoutes.onShelf(user, 2, 501));
    }

    @Test
    public void reopeningTheSameAudiobookKeepsItsQueue() {
        details();
        // From now on every tsdetails request throws, so the reopened details get no reply; four
        // chapters still queued shows that the queue from the first open is kept.
        server.route("/api/v1/tsdetails", r -> {
            throw new RuntimeException("offline");
        });
        start(TingShuDetailsActivity.class, new Intent().putExtra("id", "501"));
        assertEquals(4, AudioPlayer.get().getMusicList().size());
    }

    @Test
    public void leavingAPaidChapterAtOnceShowsNoPaymentPopup() {
        // The player is opened on the paid chapter and at once paused, stopped and destroyed.
        // Idling 600 ms then gives any delayed popup its chance, and none may have appeared.
        Robolectric.buildActivity(PlayActivity.class, playFromList(2).setClass(RuntimeEnvironment.getApplication(),
                PlayActivity.class)).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Opens the player on the paid 第3集 and waits for the payment popup to know the balance. */
    private PopupWindow paidPopup(Intent intent, String balance) {
        start(PlayActivity.class, intent);
        return popup(balance);
    }

    private PopupWindow popup(String balance) {
        // The popup appears only after a delay on the main looper, so the clock is run 600 ms
        // before the latest popup is fetched. Its balance text fills in later and is awaited, and
        // playback must be stopped while it asks for payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView shown = popup.getContentView().findViewById(R.id.paid_pop_balance);
        Waits.until(() -> shown.getText().toString().equals("账户余额" + balance + "书币"));
        assertTrue(popup.isShowing());
        assertFalse(AudioPlayer.get().isPlaying());
        return popup;
    }

    @Test
    public void aPaidChapterAsksForPaymentThatOnlyASufficientBalanceMakes() {
        BookServer.User user = server.users.get(login(server));
        // A balance of 10 against the chapter's price of 20, carried on the player intent as "20".
        user.balance = 10;
        Intent intent = playFromList(2);
        assertEquals("20", intent.getStringExtra("price"));

        View popup = paidPopup(intent, "10").getContentView();
        assertEquals("20", ((TextView) popup.findViewById(R.id.paid_pop_price)).getText().toString());
        // 10 is below 20, so the pay button is hidden. Logged in, recharge leads to
        // AccountActivity rather than AuthActivity.
        assertEquals(View.GONE, popup.findViewById(R.id.paid_pop_button).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.paid_pop_balance_button).getVisibility());
        popup.findViewById(R.id.paid_pop_balance_button).performClick();
        Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());

        // 下一集 from the free 第2集, opened at price 0, asks 第3集's price; a balance equal to it buys it, queued once.
        user.balance = 20;
        PlayActivity play = start(PlayActivity.class, playFromList(1));
        Waits.until(AudioPlayer.get()::isPlaying);
        play.findViewById(R.id.iv_next).performClick();
        // The popup must show the balance of 20 that was set before opening.
        PopupWindow paying = popup("20");
        View content = paying.getContentView();
        assertEquals("20", ((TextView) content.findViewById(R.id.paid_pop_price)).getText().toString());
        assertEquals(View.VISIBLE, content.findViewById(R.id.paid_pop_button).getVisibility());
        content.findViewById(R.id.paid_pop_button).performClick();
        Waits.until(() -> !paying.isShowing());
        // 20 minus the price of 20 leaves 0, and 第3集's id 9003 is recorded as bought.
        assertEquals(0, user.balance);
        assertTrue(user.boughtChapters.contains(9003));
        assertEquals("3", AudioPlayer.get().getPlayMusic().getUservip());
        assertEquals(4, AudioPlayer.get().getMusicList().size());
    }
}
