/*
 * Robolectric tests of the invite-code screens with two server users, where the second, user, is
 * stored as the signed-in uid. Invite codes take the form "CT" plus a uid. The first test reads
 * and copies the user's own code. submit() types a code, waits for a newly shown popup, reads its
 * message and presses its button. The remaining tests use submit() to check which codes are
 * refused, that a valid code pays both users once, and that a blank code is refused without asking
 * the server.
 */
package com.dallaza.chuntian.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.fragment.mine.activity.InviteActivity;
import com.dallaza.chuntian.fragment.mine.activity.InvitionCodeActivity;
import com.dallaza.chuntian.server.BookServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    private final BookServer server = BookServer.fresh();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The friend is created before the user; both exist before the initializer below stores the
     * user's uid.
     */
    private final BookServer.User friend = server.createUser("好友");
    private final BookServer.User user = server.createUser("读者");

    {
        // Instance initializers run in source order after the fields above. commit() writes at
        // once, so each activity built in a test already sees the uid.
        app.getSharedPreferences("login_token", 0).edit().putString("uid", user.uid).commit();
    }

    @Test
    public void theInviteCodeIsShownAndCopied() {
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        TextView code = invite.findViewById(R.id.invite_code);
        // The code is filled in only after the server reply arrives.
        Waits.until(() -> code.getText().length() > 0);
        assertEquals("CT" + user.uid, code.getText().toString());
        invite.findViewById(R.id.invite_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CT" + user.uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Submits a code and answers the message of the popup it brings (closing it). */
    private static String submit(InvitionCodeActivity screen, String code) {
        // The popup left by the previous submit is kept, so the wait below ends only when a
        // different popup appears.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) screen.findViewById(R.id.invite_edit_text)).setText(code);
        screen.findViewById(R.id.invite_code_button).performClick();
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String message = ((TextView) popup.getContentView().findViewById(R.id.exchange_pop_title)).getText().toString();
        // Pressing the popup's button closes it, and the input must be cleared by then.
        popup.getContentView().findViewById(R.id.exchange_pop_but).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.invite_edit_text)).getText().toString());
        return message;
    }

    @Test
    public void aFriendsCodeIsAcceptedOnceAndOtherCodesAreRefused() {
        InvitionCodeActivity screen = Robolectric.buildActivity(InvitionCodeActivity.class).setup().get();
        assertEquals("邀请码不存在", submit(screen, "CT99999"));
        // Entering your own code is refused and gives no gold.
        assertEquals("不能填写自己的邀请码", submit(screen, "CT" + user.uid));
        assertEquals(0, user.goldcoin);

        // A valid friend's code gives 100 gold to both users.
        assertEquals("填写成功，获得100金币", submit(screen, "CT" + friend.uid));
        assertEquals(100, user.goldcoin);
        assertEquals(100, friend.goldcoin);
        // A second entry is refused, and the user's gold stays at 100.
        assertEquals("您已经填写过邀请码了", submit(screen, "CT" + friend.uid));
        assertEquals(100, user.goldcoin);
    }

    @Test
    public void anEmptyCodeIsRefusedOnThePhone() {
        InvitionCodeActivity screen = Robolectric.buildActivity(InvitionCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.invite_edit_text)).setText("   ");
        screen.findViewById(R.id.invite_code_button).performClick();
        Waits.until(() -> true);
        // No popup at all means the request never got as far as a server answer; the refusal comes
        // only as a toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("请先填写邀请码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.goldcoin);
    }
}
