/*
 * Robolectric tests of the settings screen, each with a fresh BookServer. The tests cover four
 * features: clearing the cache with its size label, the update check with its dot and preference
 * flag, the about page with the keep-screen-on switch, and logging out. popup() presses a button
 * in the most recent popup after checking it is showing. Several checks open a new SettingActivity
 * to show that a state change lasts, because the new screen reads it from preferences at setup.
 */
package com.dallaza.chuntian.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.fragment.SettingActivity;
import com.dallaza.chuntian.fragment.mine.activity.WeActivity;
import com.dallaza.chuntian.server.BookServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final BookServer server = BookServer.fresh();
    private final Context app = RuntimeEnvironment.getApplication();

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a button of the popup the screen showed last. */
    private static void popup(int button) {
        // Asserting that the popup is showing catches a stale popup from an earlier step.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
    }

    @Test
    public void clearingTheCacheEmptiesItAndAnEmptyCacheAsksNothing() throws IOException {
        // 300 KiB is 307200 bytes, about 0.29 MiB, which the screen rounds to "0.3M".
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity setting = open();
        assertEquals("0.3M", text(setting, R.id.setting_huancun));

        setting.findViewById(R.id.setting_cache).performClick();
        popup(R.id.pop_finish_yes);
        // The confirm button deletes every file in the cache directory and resets the label to
        // "0.0M".
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertEquals("0.0M", text(setting, R.id.setting_huancun));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        // With the cache empty a click shows no new popup, so the latest popup stays the same
        // object.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        setting.findViewById(R.id.setting_cache).performClick();
        assertSame(shown, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theUpdateCheckOffersTheNewerVersionAndSetsTheDot() {
        SettingActivity setting = open();
        assertEquals(View.GONE, setting.findViewById(R.id.setting_dian).getVisibility());
        setting.findViewById(R.id.setting_renew).performClick();
        // The dialog appears only after the server's version reply arrives.
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog offer = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        TextView message = offer.findViewById(android.R.id.message);
        assertEquals(server.data.version.content, message.getText().toString());
        // The update check sets the "updater" flag, and a newly opened screen shows the dot based
        // on it.
        assertTrue(app.getSharedPreferences("UpDater", 0).getBoolean("updater", false));
        assertEquals(View.VISIBLE, open().findViewById(R.id.setting_dian).getVisibility());
    }

    @Test
    public void aboutShowsNameAndVersionAndTheSwitchKeepsTheScreenOn() {
        // The controller is kept so the screen's lifecycle can be ended at the end of the test.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = screen.get();
        assertEquals("1.0.5", text(setting, R.id.setting_we_banben));
        setting.findViewById(R.id.setting_we).performClick();
        Intent about = shadowOf(setting).getNextStartedActivity();
        WeActivity we = Robolectric.buildActivity(WeActivity.class, about).setup().get();
        assertEquals("春天阅读", text(we, R.id.we_name));
        assertEquals("版本 1.0.5", text(we, R.id.we_version));

        setting.findViewById(R.id.mine_screen).performClick();
        // The first click acquires a wake lock, and the second click releases that same lock.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        setting.findViewById(R.id.mine_screen).performClick();
        assertFalse(lock.isHeld());
        // Left on, the lock ends with the screen.
        setting.findViewById(R.id.mine_screen).performClick();
        screen.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void logoutClearsTheUidAndReturnsToMine() {
        // A signed-in uid makes the logout button show.
        app.getSharedPreferences("login_token", 0).edit().putString("uid", server.createUser("读者").uid).commit();
        SettingActivity setting = open();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_finish).getVisibility());
        setting.findViewById(R.id.setting_finish).performClick();
        popup(R.id.pop_finish_yes);
        // Logout removes the key entirely rather than storing an empty value.
        assertFalse(app.getSharedPreferences("login_token", 0).contains("uid"));

        // After logout the screen starts MainActivity, which opens on the mine page with the login
        // row shown again.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.page_mine).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_login).getVisibility());
        // With no uid stored, a new settings screen hides the logout button.
        assertEquals(View.GONE, open().findViewById(R.id.setting_finish).getVisibility());
    }
}
