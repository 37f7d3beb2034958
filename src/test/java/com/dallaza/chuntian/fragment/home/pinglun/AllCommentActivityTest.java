/*
 * Checks a book's comment screen, whose two tabs share one fragment layout: the first lists by
 * time and the second by likes, each paged ten at a time through SmartRefreshLayout load-more. A
 * test signs a user in by writing an id to shared preferences, opens the activity, finds a tab's
 * fragment view, then types, taps and waits on row counts and toasts, since every load, post and
 * like answers asynchronously. Paths can be made to fail one at a time to show that a failed load
 * or post leaves paging and messages right.
 */
package com.dallaza.chuntian.fragment.home.pinglun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.server.Data;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AllCommentActivityTest {

    /**
     * Replaced in setUp for each test; users, routes and stored comments are read from this
     * instance.
     */
    private BookServer server;

    @Before
    public void setUp() {
        server = BookServer.fresh();
    }

    private String login() {
        String uid = server.createUser("小明").uid;
        // commit() writes synchronously, so the id is in place before the next screen or tap reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_token", Context.MODE_PRIVATE)
                .edit().putString("uid", uid).commit();
        return uid;
    }

    private AllCommentActivity open(String bookid, String userid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class)
                .putExtra("bookid", bookid).putExtra("userid", userid);
        return Robolectric.buildActivity(AllCommentActivity.class, intent).setup().get();
    }

    /** Lets the answers to the requests made so far reach the screens. */
    private static void settle() {
        // Blocks until a task scheduled on the io scheduler has run, then idles the main looper so
        // callbacks posted from background work are delivered.
        Completable.complete().subscribeOn(Schedulers.io()).blockingAwait();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void offline(String path) {
        // Every request to this path now throws, so the screen sees its load or post fail.
        server.route(path, r -> {
            throw new RuntimeException("offline");
        });
    }

    private static View page(AllCommentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type; the AssertionError names the
        // type when none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(View page, int count) {
        RecyclerView rv = page.findViewById(R.id.recycle_all_fragment);
        // A page arrives asynchronously, so the expected row count, not the adapter alone, marks
        // when it has landed.
        Waits.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static String text(RecyclerView rv, int pos, int id) {
        // Scrolls first because a row off screen has no view holder, and
        // findViewHolderForAdapterPosition would return null for it.
        rv.scrollToPosition(pos);
        Waits.until(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the like of row pos and waits for its count to go up by one. */
    private static void like(RecyclerView rv, int pos) {
        // The expected text is worked out before the tap, for example a count of 3 becomes 4.
        String more = String.valueOf(Integer.parseInt(text(rv, pos, R.id.all_comment_dianzan_size)) + 1);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.all_comment_dianzan_img).performClick();
        Waits.until(() -> more.equals(text(rv, pos, R.id.all_comment_dianzan_size)));
    }

    @Test
    public void allAndHotListTheBooksCommentsInTheirOrdersAndPageOn() {
        AllCommentActivity activity = open("1", login());
        TabLayout tabs = activity.findViewById(R.id.all_comment_table);
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("热门", tabs.getTabAt(1).getText());

        View all = page(activity, AllFragment.class);
        // The first page holds ten comments, newest first.
        RecyclerView rv = list(all, 10);
        assertEquals("青衫", text(rv, 0, R.id.all_comment_user_name));
        assertEquals("2026-12-12 19:44:00", text(rv, 0, R.id.all_comment_time));
        SmartRefreshLayout more = all.findViewById(R.id.smart_gengduo);
        more.autoLoadMore();
        // One load-more adds the two remaining comments of book 1, twelve in all.
        RecyclerView rv2 = list(all, 12);
        assertEquals("读者小林", text(rv2, 11, R.id.all_comment_user_name));
        // A third pull finds nothing left and shows the end toast; from then on autoLoadMore
        // starts no load and returns false.
        more.autoLoadMore();
        Waits.until(() -> "已经加载到底了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(more.autoLoadMore());

        View hot = page(activity, HotFragment.class);
        RecyclerView hv = list(hot, 10);
        // The hot tab orders by likes, 10 then 9 at the top.
        assertEquals("10", text(hv, 0, R.id.all_comment_dianzan_size));
        assertEquals("9", text(hv, 1, R.id.all_comment_dianzan_size));
        SmartRefreshLayout hotMore = hot.findViewById(R.id.smart_gengduo);
        hotMore.autoLoadMore();
        RecyclerView hv2 = list(hot, 12);
        // the hot tab's second page goes on in likes, not in dates
        assertEquals("0", text(hv2, 10, R.id.all_comment_dianzan_size));
        assertEquals("读者小林", text(hv2, 11, R.id.all_comment_user_name));
        // A post after one load-more reloads page 1, and the next pull asks page 2: no page skipped.
        EditText hotInput = hot.findViewById(R.id.all_ed_comment);
        hotInput.setText("热门好看");
        hot.findViewById(R.id.all_comment_fabu).performClick();
        Waits.until(() -> hotInput.getText().length() == 0);
        // The post reloads the hot tab's first ten rows, and the next pull asks page 2, giving 13
        // rows with the new zero-like post at position 10.
        list(hot, 10);
        hotMore.autoLoadMore();
        RecyclerView hv3 = list(hot, 13);
        assertEquals("热门好看", text(hv3, 10, R.id.all_comment_user_title));
        assertEquals("读者小林", text(hv3, 12, R.id.all_comment_user_name));
        hotMore.autoLoadMore();
        // Paged to the end, the view with id xian is shown and no further load starts.
        assertEquals(View.VISIBLE, hot.findViewById(R.id.xian).getVisibility());
        assertFalse(hotMore.autoLoadMore());
        // Paged on to the end, a like counts and a post lets the list page on again.
        like(hv3, 12);
        hotInput.setText("再来");
        hot.findViewById(R.id.all_comment_fabu).performClick();
        Waits.until(() -> hotInput.getText().length() == 0);
        list(hot, 10);
        // A post clears the ended state, so load-more starts again and reaches 14 rows, the two
        // hot-tab posts included.
        assertTrue(hotMore.autoLoadMore());
        list(hot, 14);

        // A post after paging on reloads the first page, the post on top, and pages on again.
        ((EditText) all.findViewById(R.id.all_ed_comment)).setText("好看");
        all.findViewById(R.id.all_comment_fabu).performClick();
        assertEquals("好看", text(list(all, 10), 0, R.id.all_comment_user_title));
        assertTrue(more.autoLoadMore());
        // Row 13 is second to last of 15: twelve original comments plus three posts.
        like(list(all, 15), 13);
    }

    @Test
    public void pullsAfterFailedLoadsAskTheMissingPagesAndAFailedPostIsNotToldAsSent() {
        offline("/api/v1/getpinglunall");
        AllCommentActivity activity = open("1", "0");
        View all = page(activity, AllFragment.class);
        // Page 1 failed while the screen opened; settle lets that failure arrive before the server
        // is restored.
        settle();
        BookServer.fresh();
        SmartRefreshLayout more = all.findViewById(R.id.smart_gengduo);
        // Page 1 was never loaded, so this pull asks for it and shows ten rows rather than jumping
        // to page 2.
        more.autoLoadMore();
        list(all, 10);
        offline("/api/v1/getpinglunall");
        // This time page 2 fails; after restoring, the next pull asks page 2 again and gives 12
        // rows.
        more.autoLoadMore();
        settle();
        BookServer.fresh();
        more.autoLoadMore();
        list(all, 12);

        login();
        // Only the post path fails now; the sign-in just above lets the tap reach the request
        // instead of the login screen.
        offline("/api/v1/tianjiapinglun");
        View hot = page(activity, HotFragment.class);
        ((EditText) hot.findViewById(R.id.all_ed_comment)).setText("好看");
        hot.findViewById(R.id.all_comment_fabu).performClick();
        Waits.until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // One toast in the whole test, the failure: the failed loads showed none and the failed
        // post showed no success message.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aPostAppearsFirstAndAnEmptyPostIsRefused() {
        AllCommentActivity activity = open("2", login());
        View all = page(activity, AllFragment.class);
        // Book 2 starts with three comments.
        list(all, 3);
        EditText input = all.findViewById(R.id.all_ed_comment);
        int before = server.data.comments.size();

        // Blank input is refused with a toast on either tab.
        all.findViewById(R.id.all_comment_fabu).performClick();
        View hot = page(activity, HotFragment.class);
        hot.findViewById(R.id.all_comment_fabu).performClick();
        assertEquals("输入框内容不能为空", ShadowToast.getTextOfLatestToast());
        // Input of spaces alone counts as empty as well.
        input.setText("   ");
        all.findViewById(R.id.all_comment_fabu).performClick();
        Waits.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("输入框内容不能为空", ShadowToast.getTextOfLatestToast());
        // The server count is unchanged, so no refused post was stored.
        assertEquals(before, server.data.comments.size());

        input.setText("好看");
        all.findViewById(R.id.all_comment_fabu).performClick();
        Waits.until(() -> "评论发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The accepted post appears at position 0 under the signed-in user's name.
        RecyclerView rv = list(all, 4);
        assertEquals("好看", text(rv, 0, R.id.all_comment_user_title));
        assertEquals("小明", text(rv, 0, R.id.all_comment_user_name));
        Waits.until(() -> input.getText().length() == 0);
        // New comments are appended, so the post sits at the old size index, with the book id
        // stored as a number.
        Data.Comment stored = server.data.comments.get(before);
        assertEquals(2, stored.bookid);
        assertEquals("好看", stored.content);
    }

    @Test
    public void likeAndUnlikeChangeTheCountOncePerUser() {
        String uid = login();
        View all = page(open("3", uid), AllFragment.class);
        RecyclerView rv = list(all, 3);
        assertEquals("3", text(rv, 0, R.id.all_comment_dianzan_size));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.all_comment_dianzan_img).performClick();
        Waits.until(() -> "4".equals(text(rv, 0, R.id.all_comment_dianzan_size)));
        // The like reaches the server: the comment at index 17 goes from 3 to 4.
        assertEquals(4, server.data.comments.get(17).likedcount);

        // a new screen knows the like: the same tap now takes it back
        View again = page(open("3", uid), AllFragment.class);
        RecyclerView rv2 = list(again, 3);
        assertEquals("4", text(rv2, 0, R.id.all_comment_dianzan_size));
        rv2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.all_comment_dianzan_img).performClick();
        Waits.until(() -> "3".equals(text(rv2, 0, R.id.all_comment_dianzan_size)));
        assertEquals(3, server.data.comments.get(17).likedcount);
    }

    @Test
    public void loggedOutPostAndLikeOpenTheLogin() {
        // No login() here, so every post and like tap has no user.
        AllCommentActivity activity = open("1", "0");
        View all = page(activity, AllFragment.class);
        RecyclerView rv = list(all, 10);
        int before = server.data.comments.size();
        ((EditText) all.findViewById(R.id.all_ed_comment)).setText("好看");
        all.findViewById(R.id.all_comment_fabu).performClick();
        assertEquals(AuthActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page(activity, HotFragment.class).findViewById(R.id.all_comment_fabu).performClick();
        assertEquals(AuthActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reading the row first scrolls it into view so its like button exists to tap.
        text(rv, 0, R.id.all_comment_dianzan_size);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.all_comment_dianzan_img).performClick();
        assertEquals(AuthActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // None of the three signed-out taps stored a comment.
        assertEquals(before, server.data.comments.size());

        // Signed in meanwhile, 热门 posts and likes as that user.
        String uid = login();
        View hot = page(activity, HotFragment.class);
        ((EditText) hot.findViewById(R.id.all_ed_comment)).setText("好看");
        hot.findViewById(R.id.all_comment_fabu).performClick();
        Waits.until(() -> server.data.comments.size() == before + 1);
        // The screen was opened with user id 0, yet the post carries the stored id, so a sign-in
        // made after opening is used without reopening.
        assertEquals(uid, server.data.comments.get(before).userid);
        RecyclerView hv = list(hot, 10);
        assertEquals("10", text(hv, 0, R.id.all_comment_dianzan_size));
        hv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.all_comment_dianzan_img).performClick();
        Waits.until(() -> "11".equals(text(hv, 0, R.id.all_comment_dianzan_size)));
        // Neither the signed-in post nor the like started the login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
