/*
 * Checks that the reward ranking screen of a book lists its rewarders by total amount, highest
 * first, with 1-based ranks, and shows the empty notice for a book with none. Each screen is
 * opened by passing the book id and type as extras and driving the activity to resumed with
 * setup(), and every read of the list waits first because rows arrive asynchronously.
 */
package com.dallaza.chuntian.fragment.home.dashang;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.server.BookServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaShangBangActivityTest {

    private static DaShangBangActivity open(String bookid, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaShangBangActivity.class)
                .putExtra("bookid", bookid).putExtra("book_type", type);
        return Robolectric.buildActivity(DaShangBangActivity.class, intent).setup().get();
    }

    private static String row(RecyclerView rv, int pos, int id) {
        // Reads a row's text through its view holder, which is null for a row not laid out, so
        // callers wait for the position before calling this.
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheBooksRewardersHighestTotalFirst() {
        BookServer.fresh();
        DaShangBangActivity activity = open("1", "1");
        RecyclerView rv = activity.findViewById(R.id.dashang_recycle);
        // Waiting for the holder at position 3 means all four rows are bound before any of them is
        // read.
        Waits.until(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(3) != null);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("青衫", row(rv, 0, R.id.dashang_name));
        assertEquals("500 书币", row(rv, 0, R.id.dashang_amount));
        assertEquals("书虫", row(rv, 1, R.id.dashang_name));
        assertEquals("388 书币", row(rv, 1, R.id.dashang_amount));
        // Ranks start at 1, so the fourth row reads 4.
        assertEquals("4", row(rv, 3, R.id.dashang_rank));
        // With rows present the empty notice stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.dashang_empty).getVisibility());

        // Book 2 has no rewarders, so only the empty notice is awaited for it.
        DaShangBangActivity none = open("2", "1");
        Waits.until(() -> none.findViewById(R.id.dashang_empty).getVisibility() == View.VISIBLE);
    }
}
