/*
 * Subscribes in initView to DownloadTaskBean events on RxBus, and each event is handed to addTask
 * on the main thread. addTask adds the task as a new row and starts one request chain for its
 * chapters. concatMap keeps those requests one at a time in list order. The success, error and
 * completion callbacks of that chain update the shared task object and refresh its row by its
 * index in tasks. Every chain goes into one CompositeDisposable that is cleared in onDestroy.
 */
package com.dallaza.chuntian.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.RxBus;
import com.dallaza.chuntian.databinding.ActivityRefreshListBinding;
import com.dallaza.chuntian.model.bean.BookChapterBean;
import com.dallaza.chuntian.model.bean.DownloadTaskBean;
import com.dallaza.chuntian.model.bean.packages.ChapterInfoPackage;
import com.dallaza.chuntian.model.local.BookRepository;
import com.dallaza.chuntian.ui.adapter.DownloadAdapter;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Takes the download tasks posted on RxBus, fetches each task's chapters one after another and
 * keeps them through BookRepository for offline reading, showing each task's progress.
 */
public class DownloadActivity extends BaseActivity {

    private ActivityRefreshListBinding binding;
    /**
     * The adapter's data. Rows are found again by tasks.indexOf, so each task object must stay in
     * this list while its chain runs.
     */
    private final List<DownloadTaskBean> tasks = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private DownloadAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityRefreshListBinding.bind(view);
    }

    @Override
    protected void initView() {
        // The loading view gives way to the empty view until a task arrives, and addTask then
        // switches to the content view.
        binding.refreshLayout.showLoading();
        adapter = new DownloadAdapter(tasks, this);
        binding.refreshRvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshRvContent.setAdapter(adapter);
        // Only events delivered while this subscription lives reach addTask.
        disposables.add(RxBus.getInstance().toObservable(DownloadTaskBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addTask));
        if (tasks.isEmpty()) {
            binding.refreshLayout.showEmpty();
        }
    }

    private void addTask(DownloadTaskBean task) {
        tasks.add(task);
        adapter.notifyItemInserted(tasks.size() - 1);
        binding.refreshLayout.showContent();
        // The uid is "0" when no login id is stored.
        String uid = getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        // concatMap subscribes to the next chapter's request only after the previous one
        // completes. An error in any request ends the whole chain, and that task's remaining
        // chapters are not fetched.
        disposables.add(Observable.fromIterable(task.getBookChapters())
                .concatMap(chapter -> fetch(task.getBookId(), chapter, uid))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pkg -> {
                    // A reply that is not ok, or that carries no chapter, is not stored and does
                    // not advance the counter, but the row is still refreshed.
                    if (pkg.ok && pkg.getChapter() != null) {
                        BookRepository.getInstance().saveChapterInfo(task.getBookId(), pkg.getChapter());
                        task.setCurrentChapter(task.getCurrentChapter() + 1);
                    }
                    adapter.notifyItemChanged(tasks.indexOf(task));
                }, e -> {
                    // Marks the task as failed. The chapters stored before the error stay kept.
                    task.setStatus(DownloadTaskBean.STATUS_ERROR);
                    adapter.notifyItemChanged(tasks.indexOf(task));
                }, () -> {
                    // A chapter the server did not give leaves the task short of its count.
                    task.setStatus(task.getCurrentChapter() == task.getBookChapters().size()
                            ? DownloadTaskBean.STATUS_FINISH : DownloadTaskBean.STATUS_ERROR);
                    adapter.notifyItemChanged(tasks.indexOf(task));
                }));
    }

    /**
     * Builds one chapter request. subscribeOn(io) puts the network call off the main thread, so
     * concatMap can wait for it without blocking the UI.
     */
    private Observable<ChapterInfoPackage> fetch(String bookId, BookChapterBean chapter, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("bookid", bookId);
        params.put("chapterid", chapter.getChapterId() + "");
        params.put("userid", uid);
        Map<String, String> headers = new HashMap<>();
        // The sign header is computed over the same params map that is sent, so every parameter
        // must be put before this line.
        headers.put("sign", CreateSign.createSign(params, "secret"));
        return RetrofitHelper.getInstance(this).getServer().getChapterData(params, headers)
                .subscribeOn(Schedulers.io());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the chains still running, so downloads stop when the screen goes and no
        // callback touches the destroyed views.
        disposables.clear();
    }
}
