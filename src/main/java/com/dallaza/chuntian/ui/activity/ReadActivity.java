/*
 * initView wires the page, menu, seek bar, night-mode and category controls, then calls
 * loadChapters. loadChapters fills chapters from the server, and showChapters falls back to the
 * kept texts before picking a chapter. openChapter then shows kept text at once or requests it,
 * and showText draws the reply. chapterPos is the shared state: openChapter sets it, late replies
 * are checked against it, and every page change saves a ReadHis for it. onResume and onPause time
 * each visible stretch with the chronometer, and addReadTime adds the stretch to today's total.
 */
package com.dallaza.chuntian.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.view.GravityCompat;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.MuLuBean;
import com.dallaza.chuntian.databinding.ActivityReadBinding;
import com.dallaza.chuntian.model.ReadHis;
import com.dallaza.chuntian.model.bean.BookChapterBean;
import com.dallaza.chuntian.model.bean.ChapterInfoBean;
import com.dallaza.chuntian.model.bean.CollBookBean;
import com.dallaza.chuntian.model.bean.packages.ChapterInfoPackage;
import com.dallaza.chuntian.model.local.BookRepository;
import com.dallaza.chuntian.ui.adapter.CategoryAdapter;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.utils.SharedPreUtils;
import com.dallaza.chuntian.widget.page.PageLoader;
import com.dallaza.chuntian.widget.page.PageView;
import com.t.y.mvp.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The novel reader. Extras: "extra_coll_book" (a Bundle holding the CollBookBean under "bookinfo"),
 * "extra_is_collected", "chapters_id" (the chapter to open) and "pos". Without "chapters_id" it
 * resumes at the book's ReadHis record, on page "pos". Loads the chapter list and each chapter's
 * text from the server, or from the texts BookRepository keeps; saves the chapter and page read;
 * counts reading time into "read_time"/"readtime" (seconds today) and reports it to the server.
 */
public class ReadActivity extends BaseActivity {

    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";

    private ActivityReadBinding binding;
    private CollBookBean collBook;
    private PageLoader pageLoader;
    /**
     * The same list object backs categoryAdapter, so it is refilled in place rather than replaced.
     */
    private final List<BookChapterBean> chapters = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    /** The index in chapters of the chapter shown, -1 before one opens. */
    private int chapterPos = -1;
    /**
     * Reverses only the category list's display. chapterPos is still an index into chapters, and
     * chapterIndex maps a list position back to it.
     */
    private boolean reversed;
    /**
     * "0" when no login id is stored, and then reading time is not reported to the server.
     */
    private String uid;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityReadBinding.bind(view);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra(EXTRA_COLL_BOOK);
        // The book's id, title and cover read here are used by every request and record below.
        collBook = bundle.getParcelable("bookinfo");
        uid = getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        binding.toolbar.setTitle(collBook.getTitle());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The menus start hidden, and a tap on the page's center shows them.
        toggleMenu(false);

        pageLoader = binding.readPvPage.getPageLoader();
        // Night mode is stored as the string "1" or "0".
        pageLoader.setNightMode("1".equals(SharedPreUtils.getInstance().getString("night_mode")));
        showNightMode();
        pageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onPageChange(int pos) {
                binding.readSbChapterProgress.setProgress(pos);
                // Saving on every page change keeps the record at the last page shown.
                saveRecord();
            }

            @Override
            public void onPageCountChange(int count) {
                // The maximum is count-1 so that progress values match page indexes 0..count-1. A
                // count of 0 gives a maximum of 0.
                binding.readSbChapterProgress.setMax(Math.max(0, count - 1));
            }

            @Override
            public void onChapterEnd(boolean next) {
                if (next) {
                    if (chapterPos + 1 < chapters.size()) {
                        // Turning past the last page of a chapter opens the next chapter at its
                        // first page.
                        openChapter(chapterPos + 1, 0);
                    } else {
                        showToast(getString(R.string.read_last_chapter));
                    }
                } else if (chapterPos > 0) {
                    // Going back before the first page passes Integer.MAX_VALUE as the page
                    // instead of the 0 used going forward. Which page that shows is up to
                    // PageLoader.setChapter.
                    openChapter(chapterPos - 1, Integer.MAX_VALUE);
                } else {
                    showToast(getString(R.string.read_first_chapter));
                }
            }
        });
        binding.readPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean intercept() {
                // While the menus are open, a touch only closes them and is consumed, so it does
                // not turn the page.
                if (binding.readAblTopMenu.getVisibility() == View.VISIBLE) {
                    toggleMenu(false);
                    return true;
                }
                return false;
            }

            @Override
            public void center() {
                toggleMenu(true);
            }
        });

        binding.readTvPreChapter.setOnClickListener(v -> {
            if (chapterPos > 0) {
                openChapter(chapterPos - 1, 0);
            } else {
                showToast(getString(R.string.read_first_chapter));
            }
        });
        binding.readTvNextChapter.setOnClickListener(v -> {
            if (chapterPos + 1 < chapters.size()) {
                openChapter(chapterPos + 1, 0);
            } else {
                showToast(getString(R.string.read_last_chapter));
            }
        });
        binding.readSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Shows the page 1-based. For example, progress 2 with maximum 9 reads "3/10".
                    binding.readTvPageTip.setText((progress + 1) + "/" + (seekBar.getMax() + 1));
                    binding.readTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.readTvPageTip.setVisibility(View.GONE);
                // The page jump happens only when the thumb is released, not while dragging.
                pageLoader.skipToPage(seekBar.getProgress());
            }
        });
        binding.readTvNightMode.setOnClickListener(v -> {
            pageLoader.setNightMode(!pageLoader.isNightMode());
            SharedPreUtils.getInstance().putString("night_mode", pageLoader.isNightMode() ? "1" : "0");
            showNightMode();
        });

        categoryAdapter = new CategoryAdapter(chapters, this);
        binding.readIvCategory.setAdapter(categoryAdapter);
        binding.readIvCategory.setOnItemClickListener((parent, view, position, id) -> {
            binding.readDlSlide.closeDrawer(GravityCompat.START);
            // The tapped position goes through chapterIndex because the list may be shown in
            // reverse order.
            openChapter(categoryAdapter.chapterIndex(position), 0);
        });
        binding.readTvCategory.setOnClickListener(v -> {
            toggleMenu(false);
            // Math.max covers chapterPos = -1 before any chapter has opened.
            binding.readIvCategory.setSelection(Math.max(0, chapterPos));
            binding.readDlSlide.openDrawer(GravityCompat.START);
        });
        binding.readSequenceCon.setOnClickListener(v -> {
            reversed = !reversed;
            binding.readSequenceTitle.setText(reversed ? R.string.read_order_desc : R.string.read_order_asc);
            binding.readSequence.setRotation(reversed ? 180 : 0);
            categoryAdapter.setReversed(reversed);
        });
        loadChapters();
    }

    private void toggleMenu(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.readAblTopMenu.setVisibility(visibility);
        binding.readLlBottomMenu.setVisibility(visibility);
        if (!show) {
            binding.readTvPageTip.setVisibility(View.GONE);
        }
    }

    private void showNightMode() {
        binding.readTvNightMode.setText(pageLoader.isNightMode() ? R.string.read_day_mode : R.string.read_night_mode);
    }

    /** The chapter list from the server; without it, the chapters kept for offline reading. */
    private void loadChapters() {
        binding.readProgress.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("bookid", collBook.getId());
        // A fixed first page of the list in order 1. CreateSign.signHeader builds the headers from
        // these same parameters.
        params.put("page", "1");
        params.put("type", "1");
        params.put("order", "1");
        params.put("userid", uid);
        disposables.add(RetrofitHelper.getInstance(this).getServer().getMuluData(params, CreateSign.signHeader(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(muLuBean -> {
                    // A code other than 200, or missing data, leaves the list empty. That is
                    // handled like a network error, with the kept chapters shown instead.
                    List<BookChapterBean> list = new ArrayList<>();
                    if (muLuBean.getCode() == 200 && muLuBean.getData() != null
                            && muLuBean.getData().getChapter() != null) {
                        for (MuLuBean.DataBean.ChapterBean chapterBean : muLuBean.getData().getChapter()) {
                            list.add(chapter(chapterBean.getTitle(), chapterBean.getChapterid(),
                                    chapterBean.getVip(), chapterBean.getPrice()));
                        }
                    }
                    showChapters(list);
                }, e -> showChapters(new ArrayList<>())));
    }

    private BookChapterBean chapter(String title, int chapterId, int vip, int price) {
        BookChapterBean bookChapterBean = new BookChapterBean();
        bookChapterBean.setTitle(title);
        // The link is the key BookRepository keeps chapter texts under. For example, book "12",
        // chapter 5 gives "bookId/12/chapterId/5".
        bookChapterBean.setLink(BookRepository.chapterLink(collBook.getId(), chapterId));
        bookChapterBean.setUnreadble(false);
        bookChapterBean.setVip(vip);
        bookChapterBean.setPrice(price);
        return bookChapterBean;
    }

    private void showChapters(List<BookChapterBean> list) {
        if (list.isEmpty()) {
            // Used only when the server gave no chapters. The kept chapters come in chapter-id
            // order, with vip and price set to 0.
            for (ChapterInfoBean kept : BookRepository.getInstance().getBookChapters(collBook.getId())) {
                list.add(chapter(kept.getTitle(), kept.getChapterid(), 0, 0));
            }
        }
        chapters.clear();
        chapters.addAll(list);
        categoryAdapter.notifyDataSetChanged();
        // With no chapters at all, a placeholder page is shown and chapterPos stays -1, so
        // saveRecord writes nothing.
        if (chapters.isEmpty()) {
            binding.readProgress.setVisibility(View.GONE);
            pageLoader.setChapter(collBook.getTitle(), getString(R.string.read_no_chapter), 0);
            return;
        }
        String chaptersId = getIntent().getStringExtra("chapters_id");
        // An explicit "chapters_id" opens at page 0, and "pos" is read only in the record branch
        // below. There it overrides the page stored in the record.
        int page = 0;
        if (chaptersId == null) {
            ReadHis record = record();
            if (record != null) {
                chaptersId = record.getChapterid() + "";
                page = getIntent().getIntExtra("pos", record.getChapterpos());
            }
        }
        // An id that is not found gives -1, which opens the first chapter.
        openChapter(Math.max(0, indexOf(chaptersId)), page);
    }

    private int indexOf(String chapterId) {
        for (int i = 0; i < chapters.size(); i++) {
            // Compares as strings. For example, chapter id 7 matches "7".
            if ((chapters.get(i).getChapterId() + "").equals(chapterId)) {
                return i;
            }
        }
        return -1;
    }

    /** The book's reading record, or null. */
    private ReadHis record() {
        // Records come newest first, so the first match is the most recent one with flag 1, the
        // flag saveRecord writes.
        for (ReadHis readHis : BookRepository.getInstance().getBookRecords()) {
            if (readHis.getFlag() == 1 && (readHis.getBookid() + "").equals(collBook.getId())) {
                return readHis;
            }
        }
        return null;
    }

    /** Shows a chapter at a page: its kept text, or the server's (then kept too). */
    private void openChapter(int index, int page) {
        // Set before any request, so a late reply can tell whether its chapter is still the one
        // wanted.
        chapterPos = index;
        categoryAdapter.setSelected(index);
        BookChapterBean chapter = chapters.get(index);
        ChapterInfoBean kept = BookRepository.getInstance().getChapterInfo(collBook.getId(), chapter.getChapterId());
        // Kept text is shown without a network call.
        if (kept != null) {
            binding.readProgress.setVisibility(View.GONE);
            pageLoader.setChapter(kept.getTitle(), kept.getBody(), page);
            return;
        }
        binding.readProgress.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("bookid", collBook.getId());
        params.put("chapterid", chapter.getChapterId() + "");
        params.put("userid", uid);
        disposables.add(RetrofitHelper.getInstance(this).getServer().getChapterData(params, CreateSign.signHeader(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pkg -> {
                    ChapterInfoBean info = pkg.getChapter();
                    if (pkg.ok && info != null) {
                        // Stored even if the reader has moved on, so the text is kept for next
                        // time.
                        BookRepository.getInstance().saveChapterInfo(collBook.getId(), info);
                    }
                    // Example: open chapter 3, then 4 before 3's reply arrives. The reply for 3 is
                    // stored but not shown.
                    if (index == chapterPos) {
                        showText(chapter, pkg, page);
                    }
                }, e -> {
                    if (index == chapterPos) {
                        showText(chapter, null, page);
                    }
                }));
    }

    private void showText(BookChapterBean chapter, ChapterInfoPackage pkg, int page) {
        binding.readProgress.setVisibility(View.GONE);
        if (pkg != null && pkg.ok && pkg.getChapter() != null) {
            pageLoader.setChapter(pkg.getChapter().getTitle(), pkg.getChapter().getBody(), page);
        } else {
            // On failure the chapter's own title is shown with a failure text at page 0.
            pageLoader.setChapter(chapter.getTitle(), getString(R.string.read_load_failed), 0);
        }
    }

    /** Keeps the chapter and page shown, so that reading resumes there. */
    private void saveRecord() {
        if (chapterPos < 0) {
            return;
        }
        BookChapterBean chapter = chapters.get(chapterPos);
        ReadHis readHis = new ReadHis();
        // Assumes a numeric book id, since record() compares it back as a string.
        readHis.setBookid(Long.parseLong(collBook.getId()));
        readHis.setFlag(1);
        readHis.setCover(collBook.getCover());
        readHis.setChapterid(chapter.getChapterId());
        // The page is written to chapterpos and the chapter index to pagepos, and showChapters
        // reads chapterpos back as the page.
        readHis.setChapterpos(pageLoader.getPagePos());
        readHis.setPagepos(chapterPos);
        readHis.setUrl(chapter.getLink());
        readHis.setTitle(collBook.getTitle());
        // This time orders getBookRecords newest first, which record() depends on.
        readHis.setDatcreate(System.currentTimeMillis());
        readHis.setChaptertitle(chapter.getTitle());
        // Replaces the book's previous record.
        BookRepository.getInstance().saveReadhis(readHis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting from now on each resume means each visible stretch is counted once, in
        // onPause.
        binding.readChronomter.setBase(SystemClock.elapsedRealtime());
        binding.readChronomter.start();
        // Shows whole minutes read today. For example, 150 s shows 2.
        binding.readJinbiTitle.setText(getString(R.string.read_today, todaySeconds(readTimePrefs()) / 60));
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.readChronomter.stop();
        // Truncated to whole seconds, so 59.9 s counts as 59 and a stretch under 1 s adds nothing.
        long seconds = (SystemClock.elapsedRealtime() - binding.readChronomter.getBase()) / 1000;
        if (seconds > 0) {
            addReadTime(seconds);
        }
    }

    private SharedPreferences readTimePrefs() {
        return getSharedPreferences("read_time", Context.MODE_PRIVATE);
    }

    private static String today() {
        // The day key, formatted as yyyyMMdd in the device's time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** Seconds read today ("readtime" counts from 0 again on a new day). */
    private static long todaySeconds(SharedPreferences prefs) {
        // When "readday" is not today, the stored total belongs to an earlier day and reads as 0.
        return today().equals(prefs.getString("readday", "")) ? Long.parseLong(prefs.getString("readtime", "0")) : 0;
    }

    /** Adds the seconds to today's reading time and reports them to the server. */
    private void addReadTime(long seconds) {
        SharedPreferences prefs = readTimePrefs();
        // The new total and today's date are written together. Example: 300 s stored for yesterday
        // plus 120 s now stores "120" for today.
        prefs.edit().putString("readtime", (todaySeconds(prefs) + seconds) + "")
                .putString("readday", today()).apply();
        // The local total is kept even without a login, and only the server report is skipped.
        if ("0".equals(uid)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", uid);
        // Reports this stretch's seconds, not the day's total.
        params.put("readtime", seconds + "");
        RetrofitHelper.getInstance(this).getServer().getReadTimeData(params, CreateSign.signHeader(params))
                .subscribeOn(Schedulers.io())
                .subscribe(readTimeBean -> { }, e -> { });
    }

    @Override
    public void onBackPressed() {
        if (binding.readDlSlide.isDrawerOpen(GravityCompat.START)) {
            // Back closes the chapter drawer first, and a second back leaves the screen.
            binding.readDlSlide.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the chapter-list and chapter requests still pending, so their callbacks do not
        // touch the destroyed views.
        disposables.clear();
    }
}
