/*
 * Robolectric tests of the "mine" page rows and the help screen. The first test signs a user in,
 * then clicks each row of MainActivity in turn. It checks the class each row starts, checks that
 * only the account row passes the uid, and builds each started screen from its intent. The second
 * test toggles the help screen's sections and checks the matching open and close arrows.
 */
package com.dallaza.chuntian.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.fragment.SettingActivity;
import com.dallaza.chuntian.fragment.mine.activity.AccountActivity;
import com.dallaza.chuntian.fragment.mine.activity.HelpActivity;
import com.dallaza.chuntian.fragment.mine.activity.InviteActivity;
import com.dallaza.chuntian.fragment.mine.activity.InvitionCodeActivity;
import com.dallaza.chuntian.server.BookServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineRowsTest {

    @Test
    public void eachRowOfMineOpensItsScreen() {
        String uid = BookServer.fresh().createUser("读者").uid;
        // Storing a uid gives the account row a value to pass, which is checked at index 0 below.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_token", 0).edit().putString("uid", uid).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: the row at index i must start screens[i].
        int[] rows = {R.id.mine_account, R.id.mine_setting, R.id.mine_help, R.id.mine_invite, R.id.mine_invite_code};
        Class<?>[] screens = {AccountActivity.class, SettingActivity.class, HelpActivity.class, InviteActivity.class,
                InvitionCodeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // Each click's intent is popped, so every pass sees only the intent its own row
            // started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the account row, index 0, carries the uid; every other intent has no "uid"
            // extra.
            assertEquals(i == 0 ? uid : null, intent.getStringExtra("uid"));
            // Building each screen from its intent checks that it can start with those extras.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent).setup();
        }
        // All five intents have been popped, so any extra start would show up here.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aHelpSectionOpensAndCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View text = help.findViewById(R.id.help_book_coin_introduction);
        assertEquals(View.GONE, text.getVisibility());
        // title_h1 toggles the section; while it is open the shou arrow shows and zhan hides, and
        // the reverse when closed.
        help.findViewById(R.id.title_h1).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_shubi_shou).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.help_shubi_zhan).getVisibility());
        help.findViewById(R.id.title_h1).performClick();
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_shubi_zhan).getVisibility());

        // The cooperation section uses separate open and close views instead of a single toggle.
        help.findViewById(R.id.help_cooperation_zhan).performClick();
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_cooperation).getVisibility());
        help.findViewById(R.id.help_cooperation_shou).performClick();
        assertEquals(View.GONE, help.findViewById(R.id.help_cooperation).getVisibility());
    }
}
