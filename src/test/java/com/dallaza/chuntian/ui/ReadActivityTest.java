/*
 * Robolectric tests of the reader on a fresh BookServer. readIntent() builds the extras that open
 * a book at a given chapter, or at a saved page when no chapter id is given. binding() and open()
 * reach the page view's loader and wait until the wanted chapter title and page are shown. touch()
 * sends a down and an up event; the same x gives a tap, and different x values give a swipe. The
 * tests cover page and chapter turns, the chapter drawer in reverse order, resuming from the saved
 * record, and storing reading time locally and on the server.
 */
package com.dallaza.chuntian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;


import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.databinding.ActivityReadBinding;
import com.dallaza.chuntian.model.ReadHis;
import com.dallaza.chuntian.model.bean.CollBookBean;
import com.dallaza.chuntian.model.local.BookRepository;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.ui.activity.ReadActivity;
import com.dallaza.chuntian.widget.page.PageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    private BookServer server;

    @Before
    public void setUp() {
        server = BookServer.fresh();
    }

    /** The extras MuLuActivity sends (chapterId non-null) or DetailsActivity sends to resume (pos = the record's page). */
    static Intent readIntent(String bookid, String chapterId, int pos) {
        Context context = RuntimeEnvironment.getApplication();
        // A minimal book that carries only its id and a name of "书" plus the id.
        CollBookBean book = new CollBookBean(bookid, "书" + bookid, "", "。", "", true, 0, 0.0, "0", "0", 0, "", false, false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bookinfo", book);
        Intent intent = new Intent(context, ReadActivity.class).putExtra("extra_is_collected", false)
                .putExtra("extra_coll_book", bundle).putExtra("pos", pos);
        // A null chapterId leaves out "chapters_id", so the reader opens at the page given by
        // "pos".
        return chapterId == null ? intent : intent.putExtra("chapters_id", chapterId);
    }

    static ActivityReadBinding binding(ReadActivity activity) {
        // Binds the layout the activity already inflated, the content frame's first child, so
        // these views are the live ones.
        return ActivityReadBinding.bind(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Waits until the reader shows the chapter at the page; the chapter's first page begins with its title. */
    static PageLoader open(ActivityReadBinding b, String title, int page) {
        PageLoader loader = b.readPvPage.getPageLoader();
        // All three conditions must hold at once, so a wait for chapter 1 does not end while
        // another chapter or page is showing.
        Waits.until(() -> title.equals(loader.getTitle()) && loader.getPageCount() > 0 && loader.getPagePos() == page);
        // Only page 0 begins with the title, so this line checks the page as well as the chapter.
        assertEquals(page == 0, loader.getPageLines().get(0).equals(title));
        return loader;
    }

    private static void touch(View view, float fromX, float toX) {
        // Both events share y = 100 and are 10 ms apart; only the x values decide tap or swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void opensTheGivenChapterAndTurnsPagesAndChapters() {
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class, readIntent("1", "101", 0)).setup().get();
        ActivityReadBinding b = binding(activity);
        PageLoader loader = open(b, "第1章 初见", 0);
        assertTrue(String.join("", loader.getPageLines()).contains("街上人来人往"));
        int pages = loader.getPageCount();
        assertTrue(pages > 1);
        View page = b.readPvPage;
        // The width is measured after setup; the taps below use positions near its edges and
        // middle.
        int w = page.getWidth();

        touch(page, w - 10, w - 10);                 // tap right: next page
        assertEquals(1, loader.getPagePos());
        touch(page, 50, w - 50);                     // swipe right: back
        assertEquals(0, loader.getPagePos());
        touch(page, 10, 10);                         // tap left on the first page of the first chapter
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());

        // Jumping to the last page means the next swipe must cross into chapter 2.
        loader.skipToPage(pages - 1);
        touch(page, w - 50, 50);                     // swipe left past the last page: chapter 2
        open(b, "第2章 风起", 0);
        touch(page, 10, 10);                         // back again: chapter 1's last page
        // Going back from chapter 2's first page lands on chapter 1's last page, index pages - 1.
        open(b, "第1章 初见", pages - 1);

        touch(page, w / 2f, w / 2f);                 // the middle opens the menu
        assertEquals(View.VISIBLE, b.readLlBottomMenu.getVisibility());
        b.readTvNextChapter.performClick();
        open(b, "第2章 风起", 0);
        b.readTvPreChapter.performClick();
        open(b, "第1章 初见", 0);
        b.readTvNightMode.performClick();
        assertTrue(loader.isNightMode());
        assertEquals("日间", b.readTvNightMode.getText().toString());
    }

    @Test
    public void theDrawerJumpsToAChapterInEitherOrder() {
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class, readIntent("1", "101", 0)).setup().get();
        ActivityReadBinding b = binding(activity);
        open(b, "第1章 初见", 0);
        b.readTvCategory.performClick();
        // The drawer lists all 5 chapters of book 1.
        assertEquals(5, b.readIvCategory.getAdapter().getCount());
        b.readSequenceCon.performClick();
        assertEquals("倒序", b.readSequenceTitle.getText().toString());
        b.readIvCategory.performItemClick(null, 1, 1);    // 倒序: the second row is chapter 4
        open(b, "第4章 惊变", 0);
    }

    @Test
    public void reopeningResumesAtTheSavedChapterAndPage() {
        ActivityController<ReadActivity> first = Robolectric.buildActivity(ReadActivity.class, readIntent("1", "101", 0)).setup();
        ActivityReadBinding b = binding(first.get());
        PageLoader loader = open(b, "第1章 初见", 0);
        // Moving to page 1 before destroying the screen makes the saved record hold chapter 101 at
        // page 1.
        loader.next();
        first.pause().stop().destroy();

        ReadHis record = BookRepository.getInstance().getBookRecords().get(0);
        assertEquals(1L, (long) record.getBookid());
        assertEquals(101, record.getChapterid());
        assertEquals(1, record.getChapterpos());
        // DetailsActivity resumes with the record's page as "pos" and no chapter id.
        ReadActivity again = Robolectric.buildActivity(ReadActivity.class, readIntent("1", null, record.getChapterpos())).setup().get();
        open(binding(again), "第1章 初见", 1);
    }

    @Test
    public void readingTimeIsStoredAndReported() {
        String uid = server.createUser("读者").uid;
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("login_token", Context.MODE_PRIVATE).edit().putString("uid", uid).commit();
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, readIntent("1", "101", 0)).setup();
        open(binding(reader.get()), "第1章 初见", 0);
        // Advances the main looper clock by 90 seconds so the reading timer counts them, and
        // pause() then stores the total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        reader.pause();
        // The time is stored as a string of seconds.
        assertEquals("90", context.getSharedPreferences("read_time", Context.MODE_PRIVATE).getString("readtime", "0"));
        Waits.until(() -> server.users.get(uid).readSeconds == 90);

        // After resuming, another 60 seconds gives 90 + 60 = 150, both locally and on the server.
        reader.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        reader.pause();
        assertEquals("150", context.getSharedPreferences("read_time", Context.MODE_PRIVATE).getString("readtime", "0"));
        Waits.until(() -> server.users.get(uid).readSeconds == 150);
    }
}
