/*
 * Robolectric tests of the 更多 list (MoreActivity) and the ranking screen (ClassificationActivity),
 * each run against BookServer.fresh(). Screens are opened either from the store through Screens
 * helpers or with hand-built intents carrying the extras these activities read: secid, homepageid,
 * userid and page for 更多, and type for the ranking tab. Loads are awaited with Waits.until.
 * Failures are forced by replacing a server route with one that throws or returns a short list,
 * then checked through toasts, visibility and item counts. scrollToEnd flings a list so
 * SmartRefreshLayout's auto load-more can fire. page opens the rankings on a given tab and returns
 * that tab's fragment view.
 */
package com.dallaza.chuntian.home;

import static com.dallaza.chuntian.home.Screens.names;
import static com.dallaza.chuntian.home.Screens.section;
import static com.dallaza.chuntian.home.Screens.shown;
import static com.dallaza.chuntian.home.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallaza.chuntian.ClassificationActivity;
import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.MoreActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.server.BookServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 更多 and its pages, the rankings' 周/月/总, and the error paths they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MoreAndRankingTest {

    @Test
    public void moreOpensTheSectionAndItsLoadMoreAppendsUntilTheEnd() {
        BookServer server = BookServer.fresh();
        MainActivity main = Screens.main();
        // The store tab must be shown and filled before the section's 更多 button (bi_gengduo)
        // exists to be tapped.
        Screens.store(main, false);
        main.findViewById(R.id.bi_gengduo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.more_recycle);
        Waits.until(() -> list.getAdapter() != null);
        assertEquals("必看好书", texts(more.findViewById(R.id.toolbar_title)).get(0));
        // The first page of 更多 holds 10 books.
        assertEquals(10, list.getAdapter().getItemCount());
        // Compares the first three rows with the first three books of section 2 of home page "1",
        // the section whose 更多 was tapped.
        assertEquals(names(server, section(server, "1", 2).books.subList(0, 3)), shown(list).subList(0, 3));
        Screens.opensBook(server, more, list.getChildAt(1), R.id.book_name);
        SmartRefreshLayout refresh = more.findViewById(R.id.more_smart_refresh_layout);
        // autoLoadMore() returns whether it started a load; at the top of the list it refuses.
        assertFalse("load-more waits for the end of the list", refresh.autoLoadMore());

        scrollToEnd(list);
        assertTrue(refresh.autoLoadMore());
        // The second page adds two books, 10 + 2 = 12, while the end-of-list line xian stays
        // hidden.
        Waits.until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, more.findViewById(R.id.xian).getVisibility());

        scrollToEnd(list);
        assertTrue(refresh.autoLoadMore());
        // The next page has no books: the end line appears, load-more is switched off, and the
        // count stays at 12.
        Waits.until(() -> more.findViewById(R.id.xian).getVisibility() == View.VISIBLE);
        assertFalse(refresh.autoLoadMore());
        assertEquals(12, list.getAdapter().getItemCount());

        more.findViewById(R.id.toolbar_finish).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void aRankingsWeekMonthAndTotalTabsReloadItsList() {
        BookServer server = BookServer.fresh();
        // Built without a type extra, the rankings open on tab 0.
        ClassificationActivity rankings = Robolectric.buildActivity(ClassificationActivity.class).setup().get();
        ViewPager pager = rankings.findViewById(R.id.classification_pager);
        assertEquals(0, pager.getCurrentItem());
        View total = pager.getChildAt(0);
        RecyclerView list = total.findViewById(R.id.total_recycle);
        // More than three rows means the 周 ranking has arrived.
        Waits.until(() -> list.getChildCount() > 3);
        // 周 ranks the books of the newest week by words; 云中歌 is eight days older than the newest.
        assertFalse(texts(list).contains("云中歌"));
        assertEquals("微微一笑", texts(total.findViewById(R.id.total_one_img_book_name)).get(0));

        // 月 covers 云中歌's older week, so it appears; the chosen tab is disabled and the others stay
        // enabled.
        total.findViewById(R.id.total_yue).performClick();
        Waits.until(() -> texts(list).contains("云中歌"));
        assertTrue(total.findViewById(R.id.total_zhou).isEnabled());
        assertFalse(total.findViewById(R.id.total_yue).isEnabled());
        View card = total.findViewById(R.id.total_two_img);
        // The second card of the 月 ranking opens 云中歌; the bookid extra is a string holding the
        // numeric id.
        card.performClick();
        assertEquals("云中歌", server.data.book(Integer.parseInt(
                shadowOf(rankings).getNextStartedActivity().getStringExtra("bookid"))).bookname);
        View row = list.getChildAt(3);
        Screens.opensBook(server, rankings, row, R.id.total_b_bookname);

        total.findViewById(R.id.total_zong).performClick();
        // 总 shows ten rows and becomes the disabled, chosen tab.
        Waits.until(() -> !total.findViewById(R.id.total_zong).isEnabled() && list.getChildCount() == 10);
    }

    @Test
    public void theChosenRankingTabIsWhiteAndTheOthersGrey() {
        BookServer.fresh();
        // Covers tabs 1 to 5, each opened through page with its own type extra.
        for (int page = 1; page <= 5; page++) {
            View tabs = page(page);
            tabs.findViewById(R.id.total_yue).performClick();
            // Opaque white for the chosen 月 and opaque grey 0xFF999999 for the unchosen 周.
            assertEquals(0xFFFFFFFF, ((TextView) tabs.findViewById(R.id.total_yue)).getCurrentTextColor());
            assertEquals(0xFF999999, ((TextView) tabs.findViewById(R.id.total_zhou)).getCurrentTextColor());
        }
    }

    @Test
    public void aRankingOfTwoBooksShowsThemOnItsCard() {
        BookServer server = BookServer.fresh();
        // A ranking of only two books, each given just an id, title and author.
        server.route("/api/v1/getranking", r -> BookServer.ok(Arrays.asList(
                BookServer.fields("bookid", 4, "title", "剑来", "author", "烽火"),
                BookServer.fields("bookid", 2, "title", "星辰变", "author", "我吃西红柿"))));
        View total = page(0);
        Waits.until(() -> ((RecyclerView) total.findViewById(R.id.total_recycle)).getChildCount() == 2);
        assertEquals(Arrays.asList("剑来", "烽火", "星辰变", "我吃西红柿", "", ""), texts(total.findViewById(R.id.total_recycle)));
        // With two books, the third card is made INVISIBLE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, total.findViewById(R.id.total_three_img).getVisibility());
    }

    @Test
    public void aRankingTabThatFailsToLoadSaysSo() {
        BookServer server = BookServer.fresh();
        View zhuiShu = page(5);
        // The tab's first load must succeed before the route is replaced, so that only the 月
        // request fails.
        Waits.until(() -> ((RecyclerView) zhuiShu.findViewById(R.id.total_recycle)).getChildCount() > 3);
        server.route("/api/v1/getranking", r -> {
            throw new RuntimeException("offline");
        });
        zhuiShu.findViewById(R.id.total_yue).performClick();
        Waits.until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The rankings opened on one tab: that tab's page. */
    private static View page(int tab) {
        // The activity reads the tab number from the type extra as a string.
        Intent intent = new Intent().putExtra("type", tab + "");
        ClassificationActivity rankings = Robolectric.buildActivity(ClassificationActivity.class, intent).setup().get();
        ViewPager pager = rankings.findViewById(R.id.classification_pager);
        // Reads the fragment's view through the adapter's getItem for that tab, so the callers see
        // the page setup() has already built.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    @Test
    public void anUnknownSectionsMoreShowsNothing() {
        BookServer.fresh();
        // 女生's page has no section 2: its 更多 shows nothing and says so.
        Intent more = new Intent().putExtra("secid", "2").putExtra("homepageid", "3")
                .putExtra("userid", "0").putExtra("page", "1");
        MoreActivity none = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        Waits.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // With no data the adapter is never set.
        assertEquals(null, ((RecyclerView) none.findViewById(R.id.more_recycle)).getAdapter());
    }

    @Test
    public void aFailedPageIsAskedAgainAndAFailedFirstPageStillLetsTheScreenClose() {
        BookServer server = BookServer.fresh();
        // The same extras the store's 更多 button sends for section 2 of home page "1".
        Intent intent = new Intent().putExtra("secid", "2").putExtra("homepageid", "1")
                .putExtra("userid", "0").putExtra("page", "1");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.more_recycle);
        Waits.until(() -> list.getAdapter() != null);
        List<String> asked = new CopyOnWriteArrayList<>();
        server.route("/api/v1/getmore", request -> {
            // Records which page each failed request asked for.
            asked.add(request.get("page"));
            throw new RuntimeException("网络断开");
        });
        SmartRefreshLayout refresh = more.findViewById(R.id.more_smart_refresh_layout);
        for (int i = 0; i < 2; i++) {
            int before = asked.size();
            scrollToEnd(list);
            assertTrue(refresh.autoLoadMore());
            Waits.until(() -> asked.size() > before);
            // The io work runs one call at a time (TestApp): once it is free, the failure is on the main looper.
            Completable.complete().subscribeOn(Schedulers.io()).blockingAwait();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both attempts asked for page 2: a failed page is asked for again, never skipped to page
        // 3.
        assertEquals(new HashSet<>(List.of("2")), new HashSet<>(asked));
        // Nothing is appended, so the first 10 books stay.
        assertEquals(10, list.getAdapter().getItemCount());

        // Another screen on the same intent now fails its first page, since the route still
        // throws; it shows the empty toast yet still closes.
        MoreActivity failed = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        Waits.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        failed.findViewById(R.id.toolbar_finish).performClick();
        assertTrue(failed.isFinishing());
    }

    /** A finger's fling to the end of the list: it scrolls down and comes to rest. */
    private static void scrollToEnd(RecyclerView list) {
        // 20000 px goes well past any list's end; five seconds of looper time let the smooth
        // scroll finish and come to rest.
        list.smoothScrollBy(0, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
