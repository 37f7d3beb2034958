/*
 * Tests the shelf page in MainActivity and the MyBookShelfFragment grid against BookServer. Tests
 * log in through the "login_token" preferences and fill the shelf through the app's own Retrofit
 * add call. Lists are read through settled, which waits until the same adapter with the expected
 * count is seen on two polls at least 200 ms apart, because each reload installs a new adapter.
 * After edits, shelf() reads the server's stored order of book ids, so each delete can be checked
 * for removing exactly the books ticked in the current edit session.
 */
package com.dallaza.chuntian.fragment;

import static com.dallaza.chuntian.DetailsActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.fragment.bookshelf.HistoryActivity;
import com.dallaza.chuntian.fragment.bookshelf.MyBookShelfFragment;
import com.dallaza.chuntian.fragment.bookshelf.SignInActivity;
import com.dallaza.chuntian.fragment.home.sousuo.SearchActivity;
import com.dallaza.chuntian.fragment.home.sousuo.SearchActivityTest;
import com.dallaza.chuntian.fragment.home.tingshu.TingShuDetailsActivity;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.server.ShelfRoutes;
import com.dallaza.chuntian.util.CreateSign;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BookshelfFragmentTest {

    private BookServer server;
    /**
     * Set by login; add reads user.uid, so add works only after login.
     */
    private BookServer.User user;

    @Before
    public void setUp() {
        server = BookServer.fresh();
    }

    /** Logs a new user in, then adds the books to its shelf. */
    private void login(int... typesAndIds) {
        // The uid is committed synchronously, so a MainActivity built afterwards already sees the
        // login.
        user = server.createUser("小明");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("login_token", Context.MODE_PRIVATE).edit().putString("uid", user.uid).commit();
        add(typesAndIds);
    }

    /** Puts books on the user's shelf through the app's own add call: {type, bookid}, .... */
    private void add(int... typesAndIds) {
        Context app = RuntimeEnvironment.getApplication();
        // Arguments are read in pairs, so an odd count makes typesAndIds[i + 1] throw. For example
        // (1, 4, 2, 501) adds book 4 as type 1, then book 501 as type 2, in that order.
        for (int i = 0; i < typesAndIds.length; i += 2) {
            Map<String, String> params = new HashMap<>();
            params.put("userid", user.uid);
            params.put("type", typesAndIds[i] + "");
            params.put("bookid", typesAndIds[i + 1] + "");
            Map<String, String> sign = new HashMap<>();
            // The sign is CreateSign's value over these params with the key "secret", and it
            // travels in a map of its own.
            sign.put("sign", CreateSign.createSign(params, "secret"));
            // blockingFirst waits for the reply on this thread, so each book is stored before the
            // next call or screen, and code 200 is required.
            assertEquals(200, RetrofitHelper.getInstance(app).getServer().getShouCangData(params, sign).blockingFirst().getCode());
        }
    }

    private static String shelf() {
        StringBuilder out = new StringBuilder();
        // Reads only the first shelf in the map's iteration order, which these tests take to be
        // the logged-in user's. Ids are joined by commas with no spaces, such as "4,2,501", or ""
        // for an empty shelf.
        for (ShelfRoutes.Entry e : ShelfRoutes.shelves.values().iterator().next()) {
            out.append(out.length() == 0 ? "" : ",").append(e.bookid);
        }
        return out.toString();
    }

    /** The shelf's list once it shows count books and no reload is on its way (each reload brings a new adapter). */
    private static RecyclerView list(MainActivity main, int count) {
        return settled(main.findViewById(R.id.mybookshelf_recycle), count);
    }

    private static RecyclerView settled(RecyclerView list, int count) {
        // A one-element array holds the adapter seen on the previous poll, because the lambda
        // cannot assign a local.
        RecyclerView.Adapter<?>[] seen = {null};
        Waits.until(() -> {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            // Passes only when the adapter is non-null, unchanged since the previous poll and
            // holding count items. A reload in flight swaps the adapter and restarts the wait, and
            // a count that never matches ends in the 30 s timeout.
            if (adapter != null && adapter == seen[0] && adapter.getItemCount() == count) {
                return true;
            }
            seen[0] = adapter;
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return false;
        });
        return list;
    }

    private static void tap(RecyclerView list, int pos) {
        // Same wait as row: the holder exists only once the position is laid out.
        Waits.until(() -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static String next(MainActivity main) {
        // getNextStartedActivity consumes the intent, so each call returns the next one started.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static int shown(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void loggedOutTheShelfShowsTheAddBookPlaceholderAndTheLocalReadingTime() {
        // 150 seconds shows as 2 minutes, so the display rounds 2.5 down.
        RuntimeEnvironment.getApplication().getSharedPreferences("read_time", Context.MODE_PRIVATE)
                .edit().putString("readtime", "150").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, shown(main, R.id.book_tianjia));
        assertEquals(View.GONE, shown(main, R.id.mybookshelf_recycle));
        assertEquals("今日已读2分钟", ((TextView) main.findViewById(R.id.bookshelf_read_time)).getText().toString());

        // Logged out, the placeholder opens MainActivity and sign-in opens AuthActivity.
        main.findViewById(R.id.book_tianjia).performClick();
        assertEquals(MainActivity.class.getName(), next(main));
        main.findViewById(R.id.bookshelf_sign_in).performClick();
        assertEquals(AuthActivity.class.getName(), next(main));

        // Signed in meanwhile: back on the shelf, the list takes the placeholder's place.
        login(1, 4);
        // Pause then resume makes the shelf reload, and now it reads the login.
        controller.pause().resume();
        list(main, 1);
        assertEquals(View.GONE, shown(main, R.id.book_tianjia));
        assertEquals(View.VISIBLE, shown(main, R.id.mybookshelf_recycle));
    }

    @Test
    public void loggedInItListsTheServersShelfOpensItsBooksAndTheCoinPopup() {
        // Three books, in this order: type 1 book 4, type 2 book 501, type 1 book 2.
        login(1, 4, 2, 501, 1, 2);
        // 600 seconds is the 10 minutes the label must reach.
        user.readSeconds = 600;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(main, 3);
        assertEquals("剑来", row(list, 0, R.id.bookshelf_item_name));
        // The audiobook row's author line carries the 听书 · prefix before the author.
        assertEquals("听书 · 老周", row(list, 1, R.id.bookshelf_item_author));
        assertEquals("星辰变", row(list, 2, R.id.bookshelf_item_name));
        TextView readTime = main.findViewById(R.id.bookshelf_read_time);
        Waits.until(() -> readTime.getText().toString().equals("今日已读10分钟"));

        // A type 1 row opens DetailsActivity with bookid, and a type 2 row opens
        // TingShuDetailsActivity with id.
        tap(list, 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("bookid"));
        tap(list, 1);
        Intent audio = shadowOf(main).getNextStartedActivity();
        assertEquals(TingShuDetailsActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("501", audio.getStringExtra("id"));

        main.findViewById(R.id.book_con).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The coin popup shows the user's goldcoin and a grid of six items.
        assertEquals(user.goldcoin + "", ((TextView) content.findViewById(R.id.title_book_coin)).getText().toString());
        RecyclerView grid = content.findViewById(R.id.bookshelf_pop_recycle);
        assertEquals(6, grid.getAdapter().getItemCount());

        main.findViewById(R.id.mybookshelf_search).performClick();
        assertEquals(SearchActivity.class.getName(), next(main));
        main.findViewById(R.id.bookshelf_history).performClick();
        assertEquals(HistoryActivity.class.getName(), next(main));
        main.findViewById(R.id.bookshelf_sign_in).performClick();
        assertEquals(SignInActivity.class.getName(), next(main));
    }

    @Test
    public void theGridShelfCountsTheBooksAndShowsTheRecommendations() {
        login(1, 4, 2, 501);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyBookShelfFragment grid = new MyBookShelfFragment();
        // The fragment is added by hand into page_shelf, and commitNow gives it a view at once.
        main.getSupportFragmentManager().beginTransaction().add(R.id.page_shelf, grid).commitNow();
        View view = grid.getView();
        TextView num = view.findViewById(R.id.books_num);
        RecyclerView tui = view.findViewById(R.id.mybookshelf_tuijian_recy);
        // 共2本 counts both books, the audiobook included.
        Waits.until(() -> num.getText().toString().equals("共2本") && tui.getAdapter() != null);
        assertEquals(SearchActivityTest.recommended(server), tui.getAdapter().getItemCount());
        assertEquals("万古神帝", row(tui, 0, R.id.bookshelf_tui_name));
        // The close button hides mybookshelf_con1.
        view.findViewById(R.id.bookshelf_close).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.mybookshelf_con1).getVisibility());
    }

    @Test
    public void theGridShelfDeletesExactlyTheChosenBooks() {
        login(1, 4, 1, 12, 1, 2, 2, 501);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list(main, 4);
        MyBookShelfFragment grid = new MyBookShelfFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.page_shelf, grid).commitNow();
        View view = grid.getView();
        // The grid's own list is settled separately from the shelf page's.
        RecyclerView list = settled(view.findViewById(R.id.mybookshelf_recycle), 4);
        // 剑来 (4) chosen, then 完成; then 明朝那些事 (12) chosen, and 星辰变 (2) ticked and unticked again: only 12 goes.
        view.findViewById(R.id.mybookshelf_binaji).performClick();
        tap(list, 0);
        view.findViewById(R.id.mybookshelf_wancheng).performClick();
        // Leaving edit mode reloads the list, so it is settled again before the next session.
        list = settled(list, 4);
        view.findViewById(R.id.mybookshelf_binaji).performClick();
        tap(list, 1);
        tap(list, 2);
        tap(list, 2);
        main.findViewById(R.id.main_delete).performClick();
        list = settled(list, 3);
        // The rest keep their added order: 4,12,2,501 becomes 4,2,501.
        assertEquals("4,2,501", shelf());

        // 全选, a book unticked and ticked again, 取消: only the book chosen after it goes.
        view.findViewById(R.id.mybookshelf_binaji).performClick();
        main.findViewById(R.id.main_quan).performClick();
        tap(list, 0);
        tap(list, 0);
        main.findViewById(R.id.main_xuan).performClick();
        // After 取消 nothing is ticked, so only row 0, book 4, goes, leaving 2,501.
        tap(list, 0);
        main.findViewById(R.id.main_delete).performClick();
        settled(list, 2);
        assertEquals("2,501", shelf());
    }

    @Test
    public void editSelectOneAndDeleteRemovesItOnTheServer() {
        login(1, 4, 2, 501, 1, 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView list = list(main, 3);
        // Edit mode swaps the tab bar for the bottom bar and shows 完成.
        main.findViewById(R.id.mybookshelf_binaji).performClick();
        assertEquals(View.VISIBLE, shown(main, R.id.main_bottom));
        assertEquals(View.GONE, shown(main, R.id.main_tab));
        assertEquals(View.VISIBLE, shown(main, R.id.mybookshelf_wancheng));

        // Row 1 is the audiobook 501.
        tap(list, 1);
        main.findViewById(R.id.main_delete).performClick();
        // Deleting also leaves edit mode, bringing the tab bar back.
        assertEquals(View.GONE, shown(main, R.id.main_bottom));
        assertEquals(View.VISIBLE, shown(main, R.id.main_tab));
        list = list(main, 2);
        assertEquals("4,2", shelf());
        assertEquals("星辰变", row(list, 1, R.id.bookshelf_item_name));

        // The deleted audiobook, put back, is not deleted with the next choice.
        add(2, 501);
        controller.pause().resume();
        list = list(main, 3);
        main.findViewById(R.id.mybookshelf_binaji).performClick();
        // Put back at the end, 501 is now row 2, so row 1 is book 2, and only it goes, leaving
        // 4,501.
        tap(list, 1);
        main.findViewById(R.id.main_delete).performClick();
        list(main, 2);
        assertEquals("4,501", shelf());
    }

    @Test
    public void selectAllThenUntickingBooksDeletesOnlyTheOthers() {
        login(1, 4, 1, 12, 1, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(main, 3);
        main.findViewById(R.id.mybookshelf_binaji).performClick();
        main.findViewById(R.id.main_quan).performClick();
        // 星辰变 (2) is unticked, not the "2" inside 明朝那些事's 12.
        tap(list, 2);
        // Book 4 is unticked too, so only 12 is deleted, leaving 4,2.
        tap(list, 0);
        main.findViewById(R.id.main_delete).performClick();
        list(main, 2);
        assertEquals("4,2", shelf());
    }

    @Test
    public void selectAllAndDeleteEmptiesTheShelf() {
        login(1, 4, 2, 501, 1, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list(main, 3);
        main.findViewById(R.id.mybookshelf_binaji).performClick();
        main.findViewById(R.id.main_quan).performClick();
        // Once everything is ticked, 取消 shows in 全选's place.
        assertEquals(View.VISIBLE, shown(main, R.id.main_xuan));
        assertEquals(View.GONE, shown(main, R.id.main_quan));
        main.findViewById(R.id.main_delete).performClick();
        list(main, 0);
        // An emptied shelf lists as "".
        assertEquals("", shelf());
    }

    @Test
    public void cancelLeavesTheShelfAndItsSelectionIsNotDeletedLater() {
        login(1, 4, 1, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(main, 2);
        main.findViewById(R.id.mybookshelf_binaji).performClick();
        tap(list, 0);
        tap(list, 1);
        // Both chosen: 取消 takes 全选's place; it clears the choice and 删除 then only leaves edit mode.
        assertEquals(View.VISIBLE, shown(main, R.id.main_xuan));
        main.findViewById(R.id.main_xuan).performClick();
        assertEquals(View.VISIBLE, shown(main, R.id.main_quan));
        // With nothing ticked, 删除 only leaves edit mode, and the shelf stays 4,2.
        main.findViewById(R.id.main_delete).performClick();
        assertEquals(View.GONE, shown(main, R.id.main_bottom));
        list = list(main, 2);
        assertEquals("4,2", shelf());

        // A book chosen, then 完成: edit mode is left without deleting, and the choice is not deleted later.
        main.findViewById(R.id.mybookshelf_binaji).performClick();
        tap(list, 0);
        main.findViewById(R.id.mybookshelf_wancheng).performClick();
        assertEquals(View.GONE, shown(main, R.id.main_bottom));
        assertEquals(View.VISIBLE, shown(main, R.id.mybookshelf_binaji));
        list = list(main, 2);

        main.findViewById(R.id.mybookshelf_binaji).performClick();
        // A new session: row 1 is book 2, the only one deleted, leaving 4.
        tap(list, 1);
        main.findViewById(R.id.main_delete).performClick();
        list(main, 1);
        assertEquals("4", shelf());
    }
}
