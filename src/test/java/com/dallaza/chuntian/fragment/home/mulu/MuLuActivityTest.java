/*
 * Checks that a book's chapter list loads in ascending order, flips to descending and back with
 * its two sort buttons, and that tapping a chapter opens the reader at that chapter with the book
 * passed along. Which chapter is on top is found by on-screen position rather than by child index,
 * and each check waits because the list fills asynchronously. The book name given as an extra to
 * the list travels on to the reader.
 */
package com.dallaza.chuntian.fragment.home.mulu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.model.bean.CollBookBean;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.ui.activity.ReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MuLuActivityTest {

    /** The row shown at the top of the list. */
    private static View top(RecyclerView list) {
        // Compares every child's top edge and keeps the smallest, so the row highest on screen
        // wins whatever the child order; with no children it returns null.
        View top = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (top == null || list.getChildAt(i).getTop() < top.getTop()) {
                top = list.getChildAt(i);
            }
        }
        return top;
    }

    private static String title(View row) {
        // A null row gives a null title, so a wait comparing titles keeps polling instead of
        // throwing.
        return row == null ? null : ((TextView) row.findViewById(R.id.mulu_zhang_ming)).getText().toString();
    }

    @Test
    public void theChapterListSortsBothWaysAndOpensTheReaderAtTheTappedChapter() {
        BookServer server = BookServer.fresh();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MuLuActivity.class).putExtra("bookid", "1")
                .putExtra("page", "1").putExtra("type", "1").putExtra("userid", "0")
                .putExtra("bookname", "万古神帝").putExtra("bookimg", server.cover(1));
        MuLuActivity activity = Robolectric.buildActivity(MuLuActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mulu_recycle);
        Waits.until(() -> "第1章 初见".equals(title(top(list))));
        // The header counts all five chapters of book 1.
        assertEquals("共5章", ((TextView) activity.findViewById(R.id.mulu_zhang_shu)).getText().toString());

        // Tapping the descending button puts the last chapter on top.
        activity.findViewById(R.id.sequence_mulu).performClick();
        Waits.until(() -> "第5章 归途".equals(title(top(list))));
        // The two sort buttons swap: the ascending one shows and the descending one hides.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.positive_mulu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sequence_mulu).getVisibility());
        activity.findViewById(R.id.positive_mulu).performClick();
        Waits.until(() -> "第1章 初见".equals(title(top(list))));

        // Back in ascending order, adapter position 3 is the fourth chapter, which the reader is
        // expected to receive as chapter id 104.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("104", read.getStringExtra("chapters_id"));
        CollBookBean book = read.getBundleExtra("extra_coll_book").getParcelable("bookinfo");
        // The title comes from the bookname extra given when the list was opened.
        assertEquals("万古神帝", book.getTitle());
    }
}
