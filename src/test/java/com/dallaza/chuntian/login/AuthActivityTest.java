/*
 * Robolectric tests of the sign-in screen against an in-process BookServer that is reset before
 * each test. Each test drives views by clicking them and checks two things: the uid stored in the
 * "login_token" preferences and the server's users map. login() is the shared path: it builds
 * AuthActivity from an intent, ticks the agreement, presses one platform button and waits for the
 * screen to finish. The other tests check that an unticked agreement blocks sign-in with a popup
 * bubble, and that the agreement links open XieYiActivity on the right page.
 */
package com.dallaza.chuntian.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.fragment.mine.activity.XieYiActivity;
import com.dallaza.chuntian.server.BookServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    private BookServer server;

    @Before
    public void setUp() {
        // A new server per test keeps the users map empty at the start, so the counts of 1 and 2
        // asserted below hold.
        server = BookServer.fresh();
    }

    private static String uid() {
        // "0" is the default when no uid is stored; the unchecked-agreement test relies on it to
        // prove nobody signed in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("login_token", Context.MODE_PRIVATE)
                .getString("uid", "0");
    }

    /** Ticks the agreement, signs in through one platform's button and waits until the screen closes. */
    private static void login(Intent intent, int button) {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the clicks.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        // The box must be ticked before the platform button; otherwise the bubble shows and the
        // screen never finishes, so the wait below would not end.
        auth.findViewById(R.id.login_check).performClick();
        auth.findViewById(button).performClick();
        Waits.until(auth::isFinishing);
    }

    @Test
    public void loginThroughQqAndWechatStoresTheServersUid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_login).performClick();
        // Pops the intent MainActivity started; the same intent is reused for all three sign-ins
        // below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), intent.getComponent().getClassName());

        login(intent, R.id.login_qq);
        String qqUid = uid();
        // After the first QQ sign-in the server holds exactly one user, whose uid is the one
        // stored on the phone.
        assertEquals(1, server.users.size());
        assertTrue(server.users.containsKey(qqUid));

        login(intent, R.id.login_wechat);
        String wxUid = uid();
        assertEquals(2, server.users.size());
        assertTrue(server.users.containsKey(wxUid));
        // Each platform creates its own user, so the two stored uids differ.
        assertNotEquals(qqUid, wxUid);
        // The WeChat profile's name reaches the server.
        assertFalse(server.users.get(wxUid).name.isEmpty());

        // Signing in through QQ again finds the same user.
        login(intent, R.id.login_qq);
        // The repeated QQ sign-in stores the first QQ uid again and adds no user, so the count
        // stays at 2.
        assertEquals(qqUid, uid());
        assertEquals(2, server.users.size());

        // A fresh MainActivity reads the stored uid at setup and hides the login row.
        MainActivity loggedIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, loggedIn.findViewById(R.id.mine_login).getVisibility());
    }

    @Test
    public void withTheAgreementUncheckedTheBubbleShowsAndNobodyLogsIn() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Both platform buttons are checked, since each must show the bubble on its own.
        for (int button : new int[]{R.id.login_qq, R.id.login_wechat}) {
            auth.findViewById(button).performClick();
            PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(bubble.isShowing());
            TextView content = bubble.getContentView().findViewById(R.id.tvContent);
            assertEquals("请先阅读并同意协议", content.getText().toString());
            // Dismissing the bubble means the next loop's isShowing check sees a popup from its
            // own click and not this one.
            bubble.dismiss();
        }
        // Ticking and unticking again leaves it unchecked.
        auth.findViewById(R.id.login_check).performClick();
        // The second tick undoes the first, so the QQ press below must still raise the bubble.
        auth.findViewById(R.id.login_check).performClick();
        auth.findViewById(R.id.login_qq).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Running all queued main-thread work first means that anything a click posted would
        // already have happened before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(auth.isFinishing());
        assertEquals("0", uid());
        assertTrue(server.users.isEmpty());
    }

    @Test
    public void theAgreementLinksOpenXieYiOnTheirPages() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        TextView links = auth.findViewById(R.id.login_title_yinsi);
        Spanned text = (Spanned) links.getText();
        // Each row holds the quoted link text, the URL XieYiActivity must load and the title it
        // must show.
        String[][] pages = {
                {"“用户协议”", "http://mobile.policy.example/AndroidUser", "用户服务协议"},
                {"“隐私政策”", "http://policy.example/privacypolicy.html", "隐私政策"}};
        for (String[] page : pages) {
            int at = text.toString().indexOf(page[0]);
            // Looks only within the quoted words, which must be covered by exactly one clickable
            // span.
            ClickableSpan[] spans = text.getSpans(at, at + page[0].length(), ClickableSpan.class);
            assertEquals(1, spans.length);
            // The span must end exactly at the closing quote of the link text.
            assertEquals(at + page[0].length(), text.getSpanEnd(spans[0]));
            // Calls the span directly instead of sending a touch, with the link TextView as the
            // clicked view.
            spans[0].onClick(links);

            Intent intent = shadowOf(auth).getNextStartedActivity();
            assertEquals(XieYiActivity.class.getName(), intent.getComponent().getClassName());
            // Builds XieYiActivity from the captured intent, so the title and URL below come from
            // that intent's extras.
            XieYiActivity xieyi = Robolectric.buildActivity(XieYiActivity.class, intent).setup().get();
            assertEquals(page[2], ((TextView) xieyi.findViewById(R.id.user_title)).getText().toString());
            WebView web = xieyi.findViewById(R.id.we_web);
            assertEquals(page[1], shadowOf(web).getLastLoadedUrl());
            // The close button must finish the page.
            xieyi.findViewById(R.id.xieyi_finish).performClick();
            assertTrue(xieyi.isFinishing());
        }
    }
}
