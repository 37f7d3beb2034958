/*
 * Robolectric tests of chapter downloads and offline reading. The first test starts a download
 * from the book details page and waits for all five chapters to be stored. It then makes the
 * catalogue and chapter routes fail, and opens the reader to show it reads the stored chapters. A
 * book with nothing stored shows only the no-chapters line. The second test opens the download
 * screen with no tasks and expects the empty view.
 */
package com.dallaza.chuntian.ui;

import static com.dallaza.chuntian.server.BookServer.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.DetailsActivityTest;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.databinding.ActivityReadBinding;
import com.dallaza.chuntian.server.BookServer;
import com.dallaza.chuntian.ui.activity.DownloadActivity;
import com.dallaza.chuntian.ui.activity.ReadActivity;
import com.dallaza.chuntian.widget.page.PageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Test
    public void theDetailsDownloadKeepsTheChaptersAndTheReaderReadsThemWithoutTheServer() {
        BookServer server = BookServer.fresh();
        DetailsActivityTest.login(server);
        // The details page's 下载 queues the book's chapters and opens the download screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("bookid", "2");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
        // Waiting for the book name means the details have loaded before the download button is
        // pressed.
        Waits.until(() -> DetailsActivityTest.text(details, R.id.details_book_name).length() > 0);
        details.findViewById(R.id.details_xiazai).performClick();
        // peek leaves the intent queued; the get below then removes it.
        Waits.until(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class, started).setup();
        DownloadActivity download = controller.get();
        // The progress view is looked up on every poll and may not exist yet, so null counts as
        // not done.
        Waits.until(() -> {
            TextView progress = download.findViewById(R.id.download_tv_progress);
            return progress != null && progress.getText().toString().equals("缓存完成 5/5");
        });
        assertEquals("星辰变", ((TextView) download.findViewById(R.id.download_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, download.findViewById(R.id.refresh_rv_content).getVisibility());
        // The download screen is destroyed before the reader opens, so the chapters below come
        // from storage.
        controller.pause().stop().destroy();

        // Both routes now answer 503, so any content shown must come from what was kept.
        server.route("/api/v1/mulu", r -> reply(503, "服务不可用"));
        server.route("/api/v1/chapter", r -> reply(503, "服务不可用"));
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class,
                ReadActivityTest.readIntent("2", "203", 0)).setup().get();
        ActivityReadBinding b = ReadActivityTest.binding(reader);
        PageLoader loader = ReadActivityTest.open(b, "第3章 入局", 0);
        // The chapter drawer lists all 5 stored chapters.
        assertEquals(5, b.readIvCategory.getAdapter().getCount());
        // More than 40 characters of page text shows a chapter body was loaded, not only its
        // title.
        assertTrue(String.join("", loader.getPageLines()).length() > 40);

        // A book with nothing kept has no chapters to show while the server is down.
        ReadActivity other = Robolectric.buildActivity(ReadActivity.class,
                ReadActivityTest.readIntent("3", "301", 0)).setup().get();
        // The placeholder line begins with two ideographic spaces, U+3000, the same indent as the
        // chapter text.
        Waits.until(() -> ReadActivityTest.binding(other).readPvPage.getPageLoader().getPageLines().contains("\u3000\u3000暂无章节"));
    }

    @Test
    public void withoutATaskTheListIsEmpty() {
        // A fresh server with no download tasks queued.
        BookServer.fresh();
        ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class).setup();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.refresh_empty).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.refresh_rv_content).getVisibility());
        // Ending the lifecycle stops the download screen before the next test.
        controller.pause().stop().destroy();
    }
}
