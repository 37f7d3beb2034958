/*
 * Drives DetailsActivity under Robolectric against a BookServer made anew for each test, and
 * checks both what the screen shows and which screens it starts. Each test opens the screen
 * through open, which returns only once the book name is filled, so later assertions read views
 * after the details reply has been applied. The static helpers login, text and row are also used
 * by the other test classes. login writes the new user's uid into the "login_token" preferences,
 * and row waits for a list row to be laid out before reading it.
 */
package com.dallaza.chuntian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.fragment.home.pinglun.AllCommentActivity;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.server.ShelfRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * Recreated before each test; tests read its users and data to compare against the screen.
     */
    private BookServer server;

    @Before
    public void setUp() {
        server = BookServer.fresh();
    }

    /**
     * Creates a user on the server and stores its uid under "uid" in "login_token". It uses
     * commit, which writes synchronously, so the value is in place before the caller opens a
     * screen. It returns the uid so callers can look the user up in server.users.
     */
    public static String login(BookServer server) {
        String uid = server.createUser("小明").uid;
        RuntimeEnvironment.getApplication().getSharedPreferences("login_token", Context.MODE_PRIVATE)
                .edit().putString("uid", uid).commit();
        return uid;
    }

    /**
     * Builds the activity through create, start and resume with the bookid extra, then waits for a
     * non-empty book name as the sign that the details reply has landed.
     */
    private DetailsActivity open(String bookid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("bookid", bookid);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        Waits.until(() -> text(activity, R.id.details_book_name).length() > 0);
        return activity;
    }

    /**
     * Casts the found view to TextView, so an id of another kind of view fails with
     * ClassCastException.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of view id in the list's row pos, once the row is laid out. */
    public static String row(RecyclerView list, int pos, int id) {
        // The holder is null until the RecyclerView has laid out that position, so the wait must
        // come before the read.
        Waits.until(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersBookAndItsNewestComments() {
        DetailsActivity activity = open("1");
        assertEquals("飞天鱼", text(activity, R.id.details_book_zuozhe));
        assertEquals("2.0万字", text(activity, R.id.details_book_size));
        assertEquals("连载", text(activity, R.id.details_lianzaibiaoqian));
        assertEquals("第5章 归途", text(activity, R.id.details_book_zhangjie));
        RecyclerView comments = activity.findViewById(R.id.details_all_recycle);
        // The comment adapter is set only once its reply arrives, so the item count is read after
        // this wait.
        Waits.until(() -> comments.getAdapter() != null);
        // Twelve comments on the server, the newest three shown.
        assertEquals("(12)", text(activity, R.id.details_pinglunzongshu));
        assertEquals(3, comments.getAdapter().getItemCount());
        // Index 11 is the last of the server's twelve comments, and it must be row 0, so the list
        // runs newest first.
        assertEquals(server.data.comments.get(11).content, row(comments, 0, R.id.pinglun_content));

        // The see-all button must start AllCommentActivity for the same book id "1".
        activity.findViewById(R.id.details_but_chankan).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("1", all.getStringExtra("bookid"));
    }

    @Test
    public void theStarPutsTheBookOnTheUsersShelfAndTakesItOffAgain() {
        DetailsActivity guest = open("1");
        // With no login stored, the star leads to AuthActivity instead of changing the shelf.
        guest.findViewById(R.id.details_img_two).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // login only writes preferences, so a second activity is opened to load the details as
        // that user.
        BookServer.User user = server.users.get(login(server));
        DetailsActivity activity = open("1");
        ImageView star = activity.findViewById(R.id.details_img_two);
        // getCreatedFromResId tells which drawable resource the star was set from: support_normal
        // while the book is off the shelf.
        assertEquals(R.drawable.support_normal, shadowOf(star.getDrawable()).getCreatedFromResId());
        TextView name = activity.findViewById(R.id.details_book_name);
        // Each change reloads the details (which write the name again), so the next tap knows the new state.
        name.setText("");
        star.performClick();
        // Both the toast and the refilled name are awaited, so the drawable is checked after the
        // reload and not just after the tap.
        Waits.until(() -> "加入书架成功".equals(ShadowToast.getTextOfLatestToast()) && name.length() > 0);
        assertTrue(ShelfRoutes.onShelf(user, 1, 1));
        assertEquals(R.drawable.support, shadowOf(star.getDrawable()).getCreatedFromResId());

        name.setText("");
        star.performClick();
        Waits.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()) && name.length() > 0);
        assertFalse(ShelfRoutes.onShelf(user, 1, 1));
        assertEquals(R.drawable.support_normal, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void guessYouLikeListsBooksOfTheSameCategoryFirstAndOpensOne() {
        DetailsActivity activity = open("1");
        RecyclerView alike = activity.findViewById(R.id.details_recycle_cainixihuan);
        Waits.until(() -> alike.getAdapter() != null);
        // Six suggestions come back, and the first two rows are fixed by the server's data.
        assertEquals(6, alike.getAdapter().getItemCount());
        assertEquals("逆天邪神", row(alike, 0, R.id.caixihuan_name));
        assertEquals("长夜余火", row(alike, 1, R.id.caixihuan_name));

        // Tapping the first suggestion opens another DetailsActivity, with bookid "5" for that
        // row's book.
        alike.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("bookid"));
    }
}
