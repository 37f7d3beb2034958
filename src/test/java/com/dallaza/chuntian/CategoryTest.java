/*
 * Robolectric tests of the category screens, run against a BookServer made fresh before each test,
 * where some tests make one route throw or hold its reply. The tests drive MainActivity's category
 * tab and FenLeiGengDuoActivity as a user would: selecting tabs, tapping rows and loading more.
 * They then check the rows the adapters bind, the toasts shown and the intents started. Replies
 * come from background io work, so each step polls with Waits.until and idles the main looper
 * before reading views. The private helpers find the girls' page, count and read list rows, tap a
 * row and wait, drain io work, and find the fragment a ViewPager shows.
 */
package com.dallaza.chuntian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallaza.chuntian.fragment.home.fenlei.FenLeiGengDuoActivity;
import com.dallaza.chuntian.server.BookServer;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void server() {
        // A test that overrides a route in its own fresh server does not affect the next test,
        // since each starts from this call.
        BookServer.fresh();
    }

    /** MainActivity on 分类; its 女生 tab shows the filter page once its first page has come. */
    private View girlsPage(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(2).select();
        ((TabLayout) main.findViewById(R.id.category_tab)).getTabAt(1).select();
        View page = main.getSupportFragmentManager().findFragmentById(R.id.category_girls).getView();
        RecyclerView tabs = page.findViewById(R.id.tab_recycle);
        // The page is ready when the category row has an adapter and the book list has bound its
        // first 10 rows.
        Waits.until(() -> tabs.getAdapter() != null && count(page.findViewById(R.id.fenlei_recycle)) == 10);
        return page;
    }

    private static int count(RecyclerView list) {
        // Answers -1 while there is no adapter, so a wait for 0 rows is not met before any data
        // has come.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The texts of a list's rows, as its adapter binds them. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is made and bound for every position instead of reading on-screen rows, so
            // rows scrolled out of view are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps a row of a list, and waits until the list {@code result} shows {@code rows} rows. */
    private static void tap(RecyclerView row, int position, RecyclerView result, int rows) {
        // findViewHolderForAdapterPosition only finds laid-out rows, so the test scrolls to the
        // row and idles the main looper before clicking.
        row.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        Waits.until(() -> count(result) == rows);
    }

    /** Lets the app's io work so far end (it runs on one thread, in order) and its replies reach the screens. */
    private static void answered() {
        AtomicBoolean done = new AtomicBoolean();
        // A task queued now runs after the earlier io work, so its flag marks that work as done.
        Schedulers.io().scheduleDirect(() -> done.set(true));
        Waits.until(done::get);
        // Delivers the replies that the finished io work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(FragmentManager fm, ViewPager pager) {
        // Relies on the pager's adapter tagging its fragments android:switcher:<pager
        // id>:<position>, the form FragmentPagerAdapter uses.
        return fm.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }

    @Test
    public void eachFilterRowNarrowsTheGirlsListAndABookOpensItsDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = girlsPage(main);
        RecyclerView list = page.findViewById(R.id.fenlei_recycle);
        // Position 2 of fl_lianzai_recycle cuts the first page of 10 books down to 6.
        tap(page.findViewById(R.id.fl_lianzai_recycle), 2, list, 6);
        assertEquals(Arrays.asList("凤归巢", "你是我的星光", "南风知我意", "星河长明", "一生一世", "微微一笑"),
                rows(list, R.id.all_fenlei_item_shuming));
        // Filters combine: position 2 of fl_vip_recycle keeps 2 of those 6.
        tap(page.findViewById(R.id.fl_vip_recycle), 2, list, 2);
        assertEquals(Arrays.asList("你是我的星光", "一生一世"), rows(list, R.id.all_fenlei_item_shuming));
        RecyclerView categories = page.findViewById(R.id.tab_recycle);
        // The adapter binds the first entry, 全部, with two spaces on each side.
        assertEquals(Arrays.asList("  全部  ", "古言", "现言", "幻言", "青春"), rows(categories, R.id.fl_item_name));
        // Category 现言, at position 2, leaves one book.
        tap(categories, 2, list, 1);
        assertEquals(Arrays.asList("一生一世"), rows(list, R.id.all_fenlei_item_shuming));
        // A filter with no match empties the list and shows the 暂无数据 toast. The count is 0 rather
        // than -1, because the adapter stays.
        tap(page.findViewById(R.id.fl_recycle), 2, list, 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // Position 1 of fl_recycle brings back one row.
        tap(page.findViewById(R.id.fl_recycle), 1, list, 1);

        // The expanded category row wraps and its taps still filter; 全部 drops the category.
        page.findViewById(R.id.zhankai_fenlei).performClick();
        assertTrue(categories.getLayoutManager() instanceof FlexboxLayoutManager);
        // Back to 2 rows, the count before a category was chosen, with the other filters still
        // set.
        tap(categories, 0, list, 2);

        // The first row of the filtered list opens DetailsActivity, passing its book id as a
        // string extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("16", details.getStringExtra("bookid"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAFilterStartsAgainAtPageOne() {
        View page = girlsPage(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView list = page.findViewById(R.id.fenlei_recycle);
        SmartRefreshLayout smart = page.findViewById(R.id.fenlei_smart);
        // A load-more that fails, as with no network, leaves page 2 for the next one.
        AtomicBoolean asked = new AtomicBoolean();
        // This server's book-list route throws; asked records that the request reached it.
        BookServer.fresh().route("/api/v1/getfllistdata", r -> {
            asked.set(true);
            throw new RuntimeException("offline");
        });
        smart.autoLoadMore();
        Waits.until(asked::get);
        // Drains io work so the failed reply is handled before the normal server is put back.
        answered();
        BookServer.fresh();
        // The next load-more asks for page 2 again, so the 10 rows become 12 and the last one is
        // 微微一笑.
        smart.autoLoadMore();
        Waits.until(() -> count(list) == 12);
        assertEquals("微微一笑", rows(list, R.id.all_fenlei_item_shuming).get(11));
        smart.autoLoadMore();
        // A third load-more finds nothing more: the toast is 没有更多了 and the count stays at 12.
        Waits.until(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, count(list));

        // After two pages, a filter tap replaces the list with a first page of 6 rows instead of
        // adding to the 12.
        tap(page.findViewById(R.id.fl_lianzai_recycle), 1, list, 6);
    }

    @Test
    public void aCategoryCardOpensItsCategoryOnItsSexTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(2).select();
        RecyclerView cards = main.findViewById(R.id.category_boys);
        // Waits for category_boys to hold its 4 cards.
        Waits.until(() -> count(cards) == 4);
        assertEquals(Arrays.asList("玄幻", "都市", "仙侠", "历史"), rows(cards, R.id.fenlei_biaoti));
        // Idles so the cards are laid out and the holder at position 1 exists.
        shadowOf(Looper.getMainLooper()).idle();
        View card = cards.findViewHolderForAdapterPosition(1).itemView;
        RecyclerView titles = card.findViewById(R.id.fenlei_recycle);
        // Each card has its own nested list of book titles.
        assertEquals(Arrays.asList("星辰变", "都市至尊", "诡秘之主"), rows(titles, R.id.fenlei_book_name1));
        card.findViewById(R.id.fenlei_item_cons).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FenLeiGengDuoActivity.class.getName(), intent.getComponent().getClassName());
        // The 都市 card passes cate_id 2 and sex 1, both as strings.
        assertEquals("2", intent.getStringExtra("cate_id"));
        assertEquals("1", intent.getStringExtra("sex"));
        assertEquals("都市", selectedCategory(intent));
    }

    /** Starts FenLeiGengDuoActivity, checks it is on the boys' tab and answers the selected category tab's text. */
    private static String selectedCategory(Intent intent) {
        FenLeiGengDuoActivity activity = Robolectric.buildActivity(FenLeiGengDuoActivity.class, intent).setup().get();
        // Tab 0 of the outer tabs is the one expected for sex 1.
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.fl_gd_tab)).getSelectedTabPosition());
        Fragment sex = current(activity.getSupportFragmentManager(), activity.findViewById(R.id.fl_gd_viewpager));
        TabLayout tabs = sex.getView().findViewById(R.id.fl_gd2_tablayout);
        // The category tabs come from the server; 4 are expected, as on the cards.
        Waits.until(() -> tabs.getTabCount() == 4);
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    @Test
    public void aCategoryListThatCannotLoadSaysSo() {
        // Only this route fails, so the screen should show the 网络异常，请稍后再试 toast.
        BookServer.fresh().route("/api/v1/getflgdfzhankaildata", r -> {
            throw new RuntimeException("offline");
        });
        Intent intent = new Intent(App.getContext(), FenLeiGengDuoActivity.class).putExtra("cate_id", "1").putExtra("sex", "1");
        Robolectric.buildActivity(FenLeiGengDuoActivity.class, intent).setup();
        Waits.until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoryTabsThatComeAfterThePageIsClosedAreLeftAlone() {
        // The latch holds the server's reply, for up to 10 seconds, until the activity has been
        // destroyed, so the reply meets a closed screen.
        CountDownLatch closed = new CountDownLatch(1);
        BookServer.fresh().route("/api/v1/getflgdfldata", r -> {
            try {
                closed.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return BookServer.ok(Arrays.asList(BookServer.fields("cate_id", 1, "name", "玄幻")));
        });
        Intent intent = new Intent(App.getContext(), FenLeiGengDuoActivity.class).putExtra("cate_id", "1").putExtra("sex", "1");
        // Runs the whole lifecycle through destroy before the reply is released.
        Robolectric.buildActivity(FenLeiGengDuoActivity.class, intent).setup().pause().stop().destroy();
        closed.countDown();
        // What a screen's callback throws ends up here, as it would end the app on a phone.
        List<Throwable> crashes = new ArrayList<>();
        // Sends errors reported to RxJavaPlugins into the list. The finally block puts the default
        // handler back, so later tests are unaffected.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            answered();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // An empty list means the late reply reached no callback that threw.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void allFreeAndPaidListTheCategorysBooksAndABookOpensItsDetails() {
        Intent intent = new Intent(App.getContext(), FenLeiGengDuoActivity.class).putExtra("cate_id", "1").putExtra("sex", "1");
        FenLeiGengDuoActivity activity = Robolectric.buildActivity(FenLeiGengDuoActivity.class, intent).setup().get();
        Fragment sex = current(activity.getSupportFragmentManager(), activity.findViewById(R.id.fl_gd_viewpager));
        ViewPager categories = sex.getView().findViewById(R.id.fl_gd2_viewpaer);
        // The inner category pager gets its adapter only after the category data has come.
        Waits.until(() -> categories.getAdapter() != null);
        Fragment category = current(sex.getChildFragmentManager(), categories);
        TabLayout vip = category.getView().findViewById(R.id.fl_gd3_tab);
        ViewPager lists = category.getView().findViewById(R.id.fl_gd3_viewpager);
        // The titles expected on tabs 0, 1 and 2: three books, then two, then one.
        String[][] books = {{"万古神帝", "逆天邪神", "长夜余火"}, {"逆天邪神", "长夜余火"}, {"万古神帝"}};
        for (int i = 0; i < 3; i++) {
            vip.getTabAt(i).select();
            // Idles so the pager moves to the tab and creates its fragment before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = current(category.getChildFragmentManager(), lists).getView().findViewById(R.id.all_fenlei_recycle);
            Waits.until(() -> list.getAdapter() != null);
            assertEquals(Arrays.asList(books[i]), rows(list, R.id.all_fenlei_item_shuming));
        }

        // Still on tab 2, whose only book, 万古神帝, is expected to open with bookid 1.
        RecyclerView paid = current(category.getChildFragmentManager(), lists).getView().findViewById(R.id.all_fenlei_recycle);
        paid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("bookid"));
    }
}
