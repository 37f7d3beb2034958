/*
 * Loads book pages from getMore one at a time and keeps them all in a single MoreBean.DataBean,
 * which the MoreAdapter was built on. initView wires the toolbar and the pull-up listener, then
 * fetches page 1. Each pull raises page and fetches again. The result callbacks do one of three
 * things: create the adapter, extend its list, or close the list on a 404. The page counter, the
 * data and the adapter are shared between the listener and these callbacks.
 */
package com.dallaza.chuntian.fragment.home.newbook;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.adapter.MoreAdapter;
import com.dallaza.chuntian.bean.MoreBean;
import com.dallaza.chuntian.databinding.ActivityMoreBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 新书榜: the newest books, which are 推荐's 最新上架 section (homepage "1", secid 7), page by page as the list is
 * pulled up.
 */
public class XinShuBangActivity extends BaseActivity {
    private ActivityMoreBinding binding;
    /**
     * Null until the first successful page arrives. Later pages are added into its bookinfo list,
     * so the adapter keeps the same object.
     */
    private MoreBean.DataBean data;
    private MoreAdapter moreAdapter;
    /**
     * One-based page index, sent as "page". It is raised before each load-more request and lowered
     * again when that request fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityMoreBinding.bind(view);
    }

    @Override
    protected void initView() {
        binding.toolbarTitle.setText("新书榜");
        binding.toolbarFinish.setOnClickListener(v -> finish());
        binding.moreRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down refresh is off, so the list grows only from the bottom.
        binding.moreSmartRefreshLayout.setEnableRefresh(false);
        binding.moreSmartRefreshLayout.setEnableLoadMore(true);
        binding.moreSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter goes up before the request so that initData asks for the next page; the
            // first pull turns 1 into 2.
            page++;
            initData();
        });
        initData();
    }

    private void initData() {
        // The same map goes to the endpoint and to CreateSign, and CreateSign's result travels as
        // the "sign" header.
        Map<String, String> map = new HashMap<>();
        map.put("secid", "7");
        map.put("homepageid", "1");
        map.put("userid", "0");
        map.put("page", page + "");
        Map<String, String> headers = new HashMap<>();
        headers.put("sign", CreateSign.createSign(map, "secret"));
        // The call runs on the io scheduler, and its callbacks come back on the main thread, where
        // the binding and the adapter can be changed.
        RetrofitHelper.getInstance(this).getServer().getMore(map, headers).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<MoreBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MoreBean moreBean) {
                        if (moreBean.getCode() == 200) {
                            // Null data means no page has been shown yet, so the adapter is
                            // created here. After that, the same data object is extended in place.
                            if (data == null) {
                                data = moreBean.getData();
                                moreAdapter = new MoreAdapter(data, XinShuBangActivity.this);
                                binding.moreRecycle.setAdapter(moreAdapter);
                            } else {
                                // The new page is appended to the list the adapter already holds,
                                // and notifyDataSetChanged redraws the rows without a new adapter.
                                data.getBookinfo().addAll(moreBean.getData().getBookinfo());
                                moreAdapter.notifyDataSetChanged();
                            }
                        } else if (moreBean.getCode() == 404) {
                            // A 404 is taken as the end of the list: load-more is switched off and
                            // xian is shown.
                            binding.moreSmartRefreshLayout.setEnableLoadMore(false);
                            binding.xian.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page was not loaded: the next pull asks for it again.
                        page--;
                        // finishLoadMore ends the footer's loading state, both here and in
                        // onComplete, so the next pull can start.
                        binding.moreSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        binding.moreSmartRefreshLayout.finishLoadMore();
                    }
                });
    }
}
