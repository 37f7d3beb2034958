/*
 * Checks under Robolectric that the reading history merges a book opened in the reader and audio
 * played through the player, newest first, and that tapping a row reopens the matching screen. The
 * history is built in a fixed order, reading first and listening second, and that order decides
 * which row sits on top.
 */
package com.dallaza.chuntian.fragment.bookshelf;

import static com.dallaza.chuntian.DetailsActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.PlayActivity;
import com.dallaza.chuntian.PlayActivityTest;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.model.bean.CollBookBean;
import com.dallaza.chuntian.model.local.BookRepository;
import com.dallaza.chuntian.service.AudioPlayer;
import com.dallaza.chuntian.ui.activity.ReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void historyListsTheNewestFirstAndReopensTheReaderOrThePlayer() {
        // Called before any screen starts, so the two history rows asserted below are the ones
        // this test adds.
        PlayActivityTest.fresh();
        CollBookBean book = new CollBookBean("1", "万古神帝", "", "。", "", true, 0, 0.0, "0", "0", 0, "0", false, false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bookinfo", book);
        PlayActivityTest.start(ReadActivity.class, new Intent().putExtra("extra_coll_book", bundle)
                .putExtra("extra_is_collected", false).putExtra("chapters_id", "102"));
        // The reader stores its book record asynchronously; waiting for exactly one record keeps
        // the later play step the newer entry.
        Waits.until(() -> BookRepository.getInstance().getBookRecords().size() == 1);
        // Playing list item 1 after the read makes the audio entry the newest in the history.
        PlayActivityTest.playFromList(1);

        HistoryActivity history = PlayActivityTest.start(HistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.history_recycle);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the newest entry, the audio played last, whose chapter column shows the
        // listening label.
        assertEquals("三体", row(list, 0, R.id.history_title));
        assertEquals("听书", row(list, 0, R.id.history_chapter));
        assertEquals("第2章 风起", row(list, 1, R.id.history_chapter));

        // Row 1 is the older read entry; its tap starts ReadActivity with the book back in the
        // same bundle key used to open it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent read = shadowOf(history).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1", read.getBundleExtra("extra_coll_book").<CollBookBean>getParcelable("bookinfo").getId());

        // Paused first, so the wait on isPlaying below can only pass once the tap on the listening
        // row starts playback again.
        AudioPlayer.get().pausePlayer();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Waits.until(() -> shadowOf(history).peekNextStartedActivity() != null);
        assertEquals(PlayActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        Waits.until(() -> AudioPlayer.get().isPlaying());
        // The resumed track is the one played from the list, with id 9002.
        assertEquals(9002, AudioPlayer.get().getPlayMusic().getId());
    }
}
