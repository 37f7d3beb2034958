/*
 * Robolectric tests of the 书城 tab of MainActivity: the 推荐 and 女生 section lists, 换一批 paging, the
 * 猜你喜欢 load-more, the error paths and the banner links. Each test starts from BookServer.fresh(),
 * opens the tab through Screens.store and checks the screen against the sections and books in
 * server.data with the Screens helpers. Failures are injected by replacing a server route before a
 * new MainActivity is built. failLoadMoreTwice records the pages requested, so the test can show
 * that a failed page is asked for again and not skipped.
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
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallaza.chuntian.ClassificationActivity;
import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.fragment.bangdan.LianGengBangActivity;
import com.dallaza.chuntian.fragment.home.newbook.XinShuBangActivity;
import com.dallaza.chuntian.fragment.home.tingshu.TingShuActivity;
import com.dallaza.chuntian.server.BookServer;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 书城: 推荐 and 女生 from the server, 换一批, 猜你喜欢's pages, the banner links, and each list's book taps. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void recommendShowsTheServersSectionsAndEachListOpensItsBook() {
        BookServer server = BookServer.fresh();
        MainActivity main = Screens.main();
        RecyclerView sections = Screens.store(main, false);
        List<String> texts = texts(sections);
        // Only presence is checked, so the order of the sections is not tested.
        for (String title : new String[]{"必看好书", "好看", "口碑佳作", "推荐榜", "速递", "最新上架", "猜你喜欢"}) {
            assertTrue(title, texts.contains(title));
        }
        // The 必看好书 list shows the first six books of section 2 of home page "1".
        assertEquals(names(server, section(server, "1", 2).books.subList(0, 6)),
                shown(main.findViewById(R.id.recycle_bi)));
        // 速递's header shows its sixth book, the grid below the other five.
        assertEquals(server.data.book(section(server, "1", 6).books.get(5)).bookname,
                texts(main.findViewById(R.id.book_name_sudi)).get(0));
        // The 速递 grid holds the section's other five books.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.sujian_recycle)).getChildCount());

        // Seven book lists are found under 推荐, and the first book of each must open its own
        // details.
        assertEquals(7, Screens.firstBookOfEachList(server, main, sections));
        // The 速递 header is the grid's parent; tapping it must open the book named in
        // book_name_sudi.
        ViewGroup sujian = (ViewGroup) main.findViewById(R.id.sujian_recycle).getParent();
        Screens.opensBook(server, main, sujian, R.id.book_name_sudi);
    }

    @Test
    public void huanYiPiReplacesOneSectionWithItsNextPage() {
        BookServer server = BookServer.fresh();
        MainActivity main = Screens.main();
        Screens.store(main, false);
        // Taken before 换一批 to show that only the tapped section changes.
        List<String> koubei = shown(main.findViewById(R.id.recycle_koubei));

        main.findViewById(R.id.bi_huanyipi).performClick();
        // Books 6 to 11 of section 2, the second page of six.
        List<String> next = names(server, section(server, "1", 2).books.subList(6, 12));
        Waits.until(() -> shown(main.findViewById(R.id.recycle_bi)).equals(next));
        assertEquals(koubei, shown(main.findViewById(R.id.recycle_koubei)));

        // Past the section's last page it starts again from its first books.
        main.findViewById(R.id.bi_huanyipi).performClick();
        // Section 2 has two pages of six (12 books, as 更多 also shows), so the third request wraps
        // back to books 0 to 5.
        List<String> first = names(server, section(server, "1", 2).books.subList(0, 6));
        Waits.until(() -> shown(main.findViewById(R.id.recycle_bi)).equals(first));
    }

    @Test
    public void likedLoadMoreAppendsItsNextPageAndAnEmptyPageEndsIt() {
        BookServer.fresh();
        MainActivity main = Screens.main();
        Screens.store(main, false);
        RecyclerView liked = main.findViewById(R.id.like_recycle);
        // The first page of 猜你喜欢 holds 12 books.
        assertEquals(12, liked.getAdapter().getItemCount());
        NestedScrollView nested = main.findViewById(R.id.recommend_nested);
        SmartRefreshLayout refresh = main.findViewById(R.id.recommend_smart_refresh_layout);
        assertFalse("load-more waits for the bottom", refresh.autoLoadMore());

        // Scrolling by the content's full height reaches the bottom, where load-more is allowed.
        nested.scrollTo(0, nested.getChildAt(0).getHeight());
        assertTrue(refresh.autoLoadMore());
        // The second page appends 12 more: 12 + 12 = 24.
        Waits.until(() -> ((RecyclerView) main.findViewById(R.id.like_recycle)).getAdapter().getItemCount() == 24);

        nested.scrollTo(0, nested.getChildAt(0).getHeight());
        assertTrue(refresh.autoLoadMore());
        // The third page is empty, which switches load-more off; the count stays 24.
        Waits.until(() -> !refresh.autoLoadMore());
        assertEquals(24, ((RecyclerView) main.findViewById(R.id.like_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void girlsLikedLoadMoreAsksGirlsBooksPastItsFirstPage() {
        BookServer.fresh();
        MainActivity main = Screens.main();
        RecyclerView sections = Screens.store(main, true);
        assertEquals(12, ((RecyclerView) sections.findViewById(R.id.like_recycle)).getAdapter().getItemCount());
        NestedScrollView nested = main.findViewById(R.id.boys_nested);
        SmartRefreshLayout refresh = main.findViewById(R.id.boys_smart_refresh_layout);
        nested.scrollTo(0, nested.getChildAt(0).getHeight());
        assertTrue(refresh.autoLoadMore());
        // The twelve girls' books fill one page: the next is empty and ends load-more.
        Waits.until(() -> !refresh.autoLoadMore());
        assertEquals(12, ((RecyclerView) sections.findViewById(R.id.like_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void failedCallsKeepTheSectionsAskThePageAgainAndSaySo() {
        BookServer server = BookServer.fresh();
        // A reply that is not 200, then a network failure: either way both tabs show their sections.
        server.route("/api/v1/getbookliked", request -> BookServer.reply(500, "x"));
        MainActivity refused = Screens.main();
        assertTrue(texts(Screens.store(refused, false)).contains("必看好书"));
        assertTrue(texts(Screens.store(refused, true)).contains("女神最爱"));

        // Each call is recorded as "sex:page"; 推荐 asks with sex 2 and 女生 with sex 0.
        List<String> asked = new CopyOnWriteArrayList<>();
        server.route("/api/v1/getbookliked", request -> {
            asked.add(request.get("sex") + ":" + request.get("page"));
            throw new RuntimeException("网络断开");
        });
        MainActivity main = Screens.main();
        assertTrue(texts(Screens.store(main, false)).contains("必看好书"));
        failLoadMoreTwice(main, R.id.recommend_nested, R.id.recommend_smart_refresh_layout, asked, "2:");
        assertTrue(texts(Screens.store(main, true)).contains("女神最爱"));
        failLoadMoreTwice(main, R.id.boys_nested, R.id.boys_smart_refresh_layout, asked, "0:");
        // Each tab asked for page 1 on first load and page 2 on both load-mores; page 3 never
        // appears because the failed page 2 is asked again.
        assertEquals(new HashSet<>(List.of("2:1", "2:2", "0:1", "0:2")), new HashSet<>(asked));

        // When the home page itself fails, 女生 says so.
        server.route("/api/v1/gethomepageinfo", request -> {
            throw new RuntimeException("网络断开");
        });
        ((TabLayout) Screens.main().findViewById(R.id.main_tab)).getTabAt(1).select();
        Waits.until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Two load-mores at the bottom of a tab (its liked calls start with sex), the second once the first has failed. */
    private static void failLoadMoreTwice(MainActivity main, int nestedId, int refreshId, List<String> asked, String sex) {
        NestedScrollView nested = main.findViewById(nestedId);
        SmartRefreshLayout refresh = main.findViewById(refreshId);
        for (int i = 0; i < 2; i++) {
            // Only this tab's calls are counted, so calls from the other tab cannot satisfy the
            // wait.
            long before = asked.stream().filter(a -> a.startsWith(sex)).count();
            nested.scrollTo(0, nested.getChildAt(0).getHeight());
            assertTrue(refresh.autoLoadMore());
            Waits.until(() -> asked.stream().filter(a -> a.startsWith(sex)).count() > before);
            // The io work runs one call at a time (TestApp): once it is free, the failure is on the main looper.
            Completable.complete().subscribeOn(Schedulers.io()).blockingAwait();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bannerLinksOpenTheRankingsNewBooksAndAudiobooks() {
        BookServer server = BookServer.fresh();
        MainActivity main = Screens.main();
        Screens.store(main, false);
        Banner banner = main.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose page 0 opens the first book of section
        // 1.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(section(server, "1", 1).books.get(0) + "", details.getStringExtra("bookid"));

        main.findViewById(R.id.con1_banner).performClick();
        Intent lianGeng = shadowOf(main).getNextStartedActivity();
        assertEquals(LianGengBangActivity.class.getName(), lianGeng.getComponent().getClassName());
        LianGengBangActivity bang = Robolectric.buildActivity(LianGengBangActivity.class, lianGeng).setup().get();
        RecyclerView ranking = bang.findViewById(R.id.lianggengbang_recycle);
        Waits.until(() -> ranking.getChildCount() > 0);
        assertEquals("连更榜", texts(bang.findViewById(R.id.bangdan_img_title)).get(0));
        Screens.opensBook(server, bang, ranking.getChildAt(0), R.id.book_name);

        main.findViewById(R.id.con4_banner).performClick();
        Intent rankings = shadowOf(main).getNextStartedActivity();
        ClassificationActivity tabs = Robolectric.buildActivity(ClassificationActivity.class, rankings).setup().get();
        // The con4 link opens the rankings on tab 2.
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.classification_pager)).getCurrentItem());

        main.findViewById(R.id.con3_banner).performClick();
        Intent newBooks = shadowOf(main).getNextStartedActivity();
        XinShuBangActivity xinShu = Robolectric.buildActivity(XinShuBangActivity.class, newBooks).setup().get();
        RecyclerView list = xinShu.findViewById(R.id.more_recycle);
        Waits.until(() -> list.getChildCount() > 0);
        // The new-books list starts with the first book of section 7.
        assertEquals(server.data.book(section(server, "1", 7).books.get(0)).bookname, shown(list).get(0));
        Screens.opensBook(server, xinShu, list.getChildAt(0), R.id.book_name);

        main.findViewById(R.id.con2_banner).performClick();
        assertEquals(TingShuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void girlsShowsItsSectionsAndARankingTabReloadsItsGrid() {
        BookServer server = BookServer.fresh();
        MainActivity main = Screens.main();
        RecyclerView sections = Screens.store(main, true);
        List<String> texts = texts(sections);
        for (String title : new String[]{"女神最爱", "妹子爱看", "女生口碑", "篇篇精彩", "超人气", "猜你喜欢"}) {
            assertTrue(title, texts.contains(title));
        }
        // The grid under 超人气 starts on the 推荐 tab, and its rows are saved to compare later.
        assertEquals("超人气", texts(main.findViewById(R.id.boys_title_rukeng)).get(0));
        RecyclerView grid = main.findViewById(R.id.boys_recycle);
        Waits.until(() -> grid.getChildCount() > 0);
        List<String> recommended = shown(grid);

        main.findViewById(R.id.boys_title_endbook).performClick();
        Waits.until(() -> !shown(main.findViewById(R.id.boys_recycle)).equals(recommended));
        for (String name : shown(main.findViewById(R.id.boys_recycle))) {
            // After the endbook tab, every shown book must be one the server marks with progress
            // 1.
            assertTrue(name, server.data.books.stream().anyMatch(b -> b.bookname.equals(name) && b.progress == 1));
        }
        // 换一批 rebinds every row: the grid goes back to 推荐's list, and its tab's frame with it.
        main.findViewById(R.id.boys_renqi_huanyipi).performClick();
        Waits.until(() -> shown(main.findViewById(R.id.boys_recycle)).equals(recommended));
        // Only the chosen tab has a background frame: 推荐's is set again and endbook's is cleared.
        assertTrue(main.findViewById(R.id.boys_title_recommend).getBackground() != null);
        assertEquals(null, main.findViewById(R.id.boys_title_endbook).getBackground());

        // 女生 also has seven book lists, each of whose first book must open.
        assertEquals(7, Screens.firstBookOfEachList(server, main, sections));
        Screens.opensBook(server, main, (ViewGroup) main.findViewById(R.id.boys_renqi_recycle).getParent(), R.id.book_name_renqi);
        // The boys_wanzheng link opens the rankings.
        main.findViewById(R.id.boys_wanzheng).performClick();
        assertEquals(ClassificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
