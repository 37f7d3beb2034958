/*
 * Checks the search screen: hot words and recommended books on open, searching by typed text or by
 * a tapped hot word, opening a result, a search history kept newest first across screens and
 * cleared by its button, refusal of blank queries, and the notice for no match. Every step waits
 * on list adapters, visibility or row texts, because searches and the opening loads answer
 * asynchronously. Row texts are compared as one comma-joined string, so both the names and their
 * order are checked at once.
 */
package com.dallaza.chuntian.fragment.home.sousuo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.server.BookServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private BookServer server;

    @Before
    public void setUp() {
        server = BookServer.fresh();
    }

    /** How many books the server recommends: each home page's 精选 books, each once. */
    public static int recommended(BookServer server) {
        // Takes section 0 of each home page, flattens its books and counts them after distinct(),
        // which compares with equals, so a book shown on several home pages counts once.
        return (int) server.data.homepages.values().stream().flatMap(s -> s.get(0).books.stream()).distinct().count();
    }

    private static SearchActivity open() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.hot_recycle);
        RecyclerView tui = activity.findViewById(R.id.tuijian_recycle_sou);
        // Both adapters are set only once the screen's opening loads answer; reading rows earlier
        // would fail.
        Waits.until(() -> hot.getAdapter() != null && tui.getAdapter() != null);
        return activity;
    }

    private static void search(SearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edittext_sou)).setText(text);
        activity.findViewById(R.id.but_sousuo).performClick();
    }

    /** The texts at id of a list's rows, joined by ",". */
    private static String texts(RecyclerView rv, int id) {
        // Idles the main looper so pending layout and posted updates run first; every row must
        // then be on screen, since a missing holder would be null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            out.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(id)).getText());
        }
        return out.toString();
    }

    /** Waits for the results to list these names. */
    private static RecyclerView results(SearchActivity activity, String names) {
        RecyclerView rv = activity.findViewById(R.id.jieguo_sou);
        // Rechecked on each poll until the names match exactly and in order.
        Waits.until(() -> rv.getVisibility() == View.VISIBLE && texts(rv, R.id.search_book_name).equals(names));
        return rv;
    }

    @Test
    public void searchesKeepTheHistoryAndOpenAResult() {
        SearchActivity activity = open();
        assertEquals("剑来,诡秘之主,长安月下,凡人修仙", texts(activity.findViewById(R.id.hot_recycle), R.id.search_word));
        // The recommended list holds each home page's featured book once.
        assertEquals(recommended(server), ((RecyclerView) activity.findViewById(R.id.tuijian_recycle_sou)).getAdapter().getItemCount());

        // A hot word is searched as it is tapped.
        RecyclerView hot = activity.findViewById(R.id.hot_recycle);
        // Tapping hot word 1 runs a search for it and hides the panel with id search_con.
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        results(activity, "诡秘之主");
        assertEquals(View.GONE, activity.findViewById(R.id.search_con).getVisibility());

        // The spaces around the query are dropped: it matches the author of two books, and the
        // history below stores the word without them.
        search(activity, " 飞天鱼 ");
        RecyclerView rv = results(activity, "万古神帝,长安月下");
        assertEquals("飞天鱼,飞天鱼", texts(rv, R.id.search_book_zuozhe));

        // Row 1 is the second result; its tap starts DetailsActivity with that book's id as a
        // string extra.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("bookid"));

        // The history is kept newest first across screens, and cleared by its button.
        SearchActivity again = open();
        RecyclerView history = again.findViewById(R.id.jilu_sou);
        // The typed search is newest and the tapped hot word second, both kept from the earlier
        // screen.
        assertEquals("飞天鱼,诡秘之主", texts(history, R.id.search_word));
        again.findViewById(R.id.clear_sou).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        // A newly opened screen also shows no history, so clearing is stored, not only shown.
        assertEquals(0, ((RecyclerView) open().findViewById(R.id.jilu_sou)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyQueryIsNotSentAndNoMatchShowsTheEmptyNotice() {
        SearchActivity activity = open();
        // Spaces alone count as empty: a toast shows, the panel stays and nothing joins the
        // history.
        search(activity, "   ");
        assertEquals("请输入书名或作者", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_con).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.jilu_sou)).getAdapter().getItemCount());

        search(activity, "不存在的书");
        // A query with no match shows the empty notice and hides the result list.
        Waits.until(() -> activity.findViewById(R.id.sou_kong_title).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.jieguo_sou).getVisibility());

        // Emptying the box goes back to the history and hot searches.
        ((EditText) activity.findViewById(R.id.edittext_sou)).setText("");
        // The panel returns as soon as the text changes, with no button press.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_con).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sou_kong_title).getVisibility());
    }
}
