/*
 * Keeps the search history in the "search_history" SharedPreferences as one newline-joined string
 * under "history". historyWords reads it back, and SearchWordAdapter shows it. initView wires the
 * box, the button, the keyboard action and the clear button, then starts three separate loads:
 * history, hot words and recommendations. search trims the input, moves it to the head of the
 * history, cuts the history to HISTORY_SIZE and asks the server for results. A tap on a history or
 * hot word comes back through searchWord and runs the same search.
 */
package com.dallaza.chuntian.fragment.home.sousuo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.BookShelfTuiJianBean;
import com.dallaza.chuntian.bean.HotSearchBean;
import com.dallaza.chuntian.bean.SearchBean;
import com.dallaza.chuntian.databinding.ActivitySearchBinding;
import com.dallaza.chuntian.fragment.home.sousuo.adapter.SearchAdapter;
import com.dallaza.chuntian.fragment.home.sousuo.adapter.SearchTuiAdapter;
import com.dallaza.chuntian.fragment.home.sousuo.adapter.SearchWordAdapter;
import com.dallaza.chuntian.util.CreateSign;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.t.y.mvp.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Search by title or author. Before a search it shows the search history (kept on the phone,
 * newest first, clearable) and the hot searches; a search shows its results or the empty notice.
 * The recommendations stay below either.
 */
public class SearchActivity extends BaseActivity {

    /** The most searches the history keeps. */
    private static final int HISTORY_SIZE = 10;

    private ActivitySearchBinding binding;
    /**
     * Stores the history under the key "history". MODE_PRIVATE keeps the file to this app.
     */
    private SharedPreferences history;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void bindingView(View contentView) {
        super.bindingView(contentView);
        binding = ActivitySearchBinding.bind(contentView);
    }

    @Override
    protected void initView() {
        history = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        binding.searchFinish.setOnClickListener(v -> finish());
        binding.jiluSou.setLayoutManager(new FlexboxLayoutManager(this));
        binding.hotRecycle.setLayoutManager(new FlexboxLayoutManager(this));
        binding.jieguoSou.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off for this list and the recommendation list, so neither takes part
        // in a parent's nested scrolling.
        binding.jieguoSou.setNestedScrollingEnabled(false);
        binding.tuijianRecycleSou.setLayoutManager(new LinearLayoutManager(this));
        binding.tuijianRecycleSou.setNestedScrollingEnabled(false);
        binding.butSousuo.setOnClickListener(v -> search(binding.edittextSou.getText().toString()));
        binding.edittextSou.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed. Returning false lets any other action
            // keep its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.edittextSou.getText().toString());
                return true;
            }
            return false;
        });
        // Emptying the box goes back from the results to the history and hot searches.
        binding.edittextSou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, which matches the trim in search.
                if (s.toString().trim().isEmpty()) {
                    showResults(false, false);
                }
            }
        });
        binding.clearSou.setOnClickListener(v -> {
            // With the key removed, historyWords returns an empty list, and initHistory rebuilds
            // the adapter to show it.
            history.edit().remove("history").apply();
            initHistory();
        });
        initHistory();
        initHot();
        initTui();
    }

    private List<String> historyWords() {
        String words = history.getString("history", "");
        // An empty stored string must map to an empty list, because "".split("\n") gives one empty
        // word. The words are wrapped in an ArrayList because Arrays.asList is fixed-size, while
        // search removes and inserts words.
        return words.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(words.split("\n")));
    }

    private void initHistory() {
        // Each call builds a new adapter from the words just read, so the view matches the
        // preferences after every change.
        binding.jiluSou.setAdapter(new SearchWordAdapter(historyWords(), this, this::searchWord));
    }

    /** A word of the history or the hot searches goes into the box and is searched. */
    private void searchWord(String word) {
        binding.edittextSou.setText(word);
        // setText fires the TextWatcher, but a non-empty word does not switch the view back. The
        // cursor is placed after the word.
        binding.edittextSou.setSelection(word.length());
        search(word);
    }

    /** Shows the results (or, with empty, the empty notice) in place of the history and hot searches. */
    private void showResults(boolean results, boolean empty) {
        binding.searchCon.setVisibility(results ? View.GONE : View.VISIBLE);
        binding.jieguoSou.setVisibility(results && !empty ? View.VISIBLE : View.GONE);
        binding.souKong.setVisibility(results && empty ? View.VISIBLE : View.GONE);
        binding.souKongTitle.setVisibility(results && empty ? View.VISIBLE : View.GONE);
    }

    private void search(String text) {
        String keyword = text.trim();
        // Blank input only shows the toast. The history is not touched and the server is not
        // called.
        if (keyword.isEmpty()) {
            showToast("请输入书名或作者");
            return;
        }
        List<String> words = historyWords();
        // Removing before inserting keeps each word once: searching "b" with the history [a, b, c]
        // gives [b, a, c].
        words.remove(keyword);
        words.add(0, keyword);
        // Only the first HISTORY_SIZE words are written. With 10 words stored, a new word pushes
        // out the last, oldest one. The words are joined with "\n", which historyWords splits on.
        history.edit().putString("history", String.join("\n", words.subList(0, Math.min(words.size(), HISTORY_SIZE)))).apply();
        initHistory();

        HashMap<String, String> params = new HashMap<>();
        // The server gets the trimmed keyword, the same text that went into the history.
        params.put("keyword", keyword);
        HashMap<String, String> header = new HashMap<>();
        header.put("sign", CreateSign.createSign(params, "secret"));
        RetrofitHelper.getInstance(this).getServer().getSearchData(params, header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<SearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SearchBean bean) {
                        if (bean.getCode() == 200) {
                            List<SearchBean.DataBean> data = bean.getData();
                            // The adapter is set even for an empty list. showResults then hides
                            // the list and shows the empty notice in its place.
                            binding.jieguoSou.setAdapter(new SearchAdapter(data, SearchActivity.this));
                            // Null or empty data both count as no results; for example, [] gives
                            // showResults(true, true).
                            showResults(true, data == null || data.isEmpty());
                        } else {
                            // Any code other than 200 leaves the views as they were and shows the
                            // server's message.
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initHot() {
        HashMap<String, String> map = new HashMap<>();
        // The hot-word request sends no params, so the signature is made from an empty map and is
        // the only thing sent.
        map.put("sign", CreateSign.createSign(new HashMap<>(), "secret"));
        RetrofitHelper.getInstance(this).getServer().getHotSearchData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<HotSearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HotSearchBean bean) {
                        if (bean.getCode() == 200) {
                            // Hot words use the same adapter and click route as the history, so
                            // tapping one searches it and also adds it to the history.
                            binding.hotRecycle.setAdapter(new SearchWordAdapter(bean.getData(), SearchActivity.this, SearchActivity.this::searchWord));
                        }
                    }

                    // A failed hot-word load changes nothing, so the hot list stays as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initTui() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", CreateSign.createSign(new HashMap<>(), "secret"));
        RetrofitHelper.getInstance(this).getServer().getBookShelfTuiData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<BookShelfTuiJianBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BookShelfTuiJianBean bean) {
                        if (bean.getCode() == 200) {
                            // Recommendations appear only on a 200 and are loaded once, in
                            // initView; searches do not reload them.
                            binding.tuijianRecycleSou.setAdapter(new SearchTuiAdapter(bean.getData(), SearchActivity.this));
                        }
                    }

                    // As with the hot words, a failure leaves the recommendation list empty.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
