/*
 * Static helpers shared by StoreTest and MoreAndRankingTest. They start MainActivity on the 书城
 * tab, flatten a view tree into its visible texts, map server book ids to names, and tap book
 * items while checking the DetailsActivity intent each tap starts. A book is identified by the
 * name BookServer.data holds for the bookid extra, compared with the name shown on the tapped
 * item. The helpers assert with JUnit or throw AssertionError, so a mismatch fails the calling
 * test.
 */
package com.dallaza.chuntian.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.server.Data;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Test helper for the 书城 screens: starting them, reading their texts, tapping their books. */
final class Screens {

    private Screens() {
    }

    /** MainActivity on 书城, with 推荐 (or 女生) filled from the server; returns that tab's section list. */
    static RecyclerView store(MainActivity main, boolean girls) {
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        if (girls) {
            ((TabLayout) main.findViewById(R.id.store_tab)).getTabAt(1).select();
        }
        RecyclerView sections = main.findViewById(girls ? R.id.boy_recycle : R.id.recommend_recycle);
        // Waits until every adapter item is laid out as a child, so later lookups by id reach
        // views in every section.
        Waits.until(() -> sections.getAdapter() != null && sections.getChildCount() == sections.getAdapter().getItemCount());
        return sections;
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The texts shown under a view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped with all its children, so INVISIBLE and GONE parts
        // both drop out.
        if (view.getVisibility() == View.VISIBLE) {
            // Checked before ViewGroup, so any TextView subclass, such as a Button, counts as one
            // text.
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The names of the given books, in order. */
    static List<String> names(BookServer server, List<Integer> ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            // Names come from the server's data, not from the screen, so they serve as the
            // expected values.
            out.add(server.data.book(id).bookname);
        }
        return out;
    }

    static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only the attached children, and each must contain a book_name TextView or this
            // throws.
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.book_name)).getText().toString());
        }
        return out;
    }

    /** Taps a book item (or view) and checks that DetailsActivity opens on the book named in it. */
    static void opensBook(BookServer server, Activity from, View item, int nameId) {
        // The name is read before the tap so it can be matched against the book the intent names.
        String name = ((TextView) item.findViewById(nameId)).getText().toString();
        item.performClick();
        // Takes the start Robolectric recorded; the bookid extra is a string holding the numeric
        // id.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, server.data.book(Integer.parseInt(intent.getStringExtra("bookid"))).bookname);
    }

    /** Taps the first book of each book list under a view (not the section lists themselves). */
    static int firstBookOfEachList(BookServer server, Activity from, View view) {
        int lists = 0;
        // A list qualifies when it has rows, is not one of the two section lists, and its first
        // row has a book_name; a qualifying list is counted once and not searched further.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0
                && view.getId() != R.id.recommend_recycle && view.getId() != R.id.boy_recycle
                && ((RecyclerView) view).getChildAt(0).findViewById(R.id.book_name) != null) {
            opensBook(server, from, ((RecyclerView) view).getChildAt(0), R.id.book_name);
            return 1;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Otherwise the search goes depth-first through the children and sums the lists
                // found, which the tests compare with the expected number of lists.
                lists += firstBookOfEachList(server, from, ((ViewGroup) view).getChildAt(i));
            }
        }
        return lists;
    }

    static Data.Section section(BookServer server, String homepageid, int secid) {
        // Looks only in the given home page's section list; a missing secid ends in the
        // AssertionError below.
        for (Data.Section s : server.data.homepages.get(homepageid)) {
            if (s.secid == secid) {
                return s;
            }
        }
        throw new AssertionError("no section " + secid);
    }
}
