/*
 * Shows one section's book list in a RecyclerView and pages more entries into it when the user
 * scrolls to the bottom. initView runs initPager, which reads section, homepage, user and page
 * values from the launching intent, signs them with CreateSign and fetches the first page. Its
 * observer builds the title, adapter and scroll listener only after a response or a failure
 * arrives. A downward scroll that ends on the last item calls initSmart, which turns on the
 * refresh layout's load-more; each load-more requests the page number held in pagei. Later pages
 * are appended to the book list inside data, the object the adapter was built with, so initSmart
 * relies on initPager having received code 200.
 */
package com.dallaza.chuntian;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.adapter.MoreAdapter;
import com.dallaza.chuntian.bean.MoreBean;
import com.dallaza.chuntian.databinding.ActivityMoreBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreActivity extends BaseActivity {

    private ActivityMoreBinding binding;

    /**
     * Parameters for the latest load-more request; rebuilt on every load-more with the current
     * pagei.
     */
    private HashMap<String,String> hashMapm;
    /**
     * Parameters of the first-page request, taken from the intent extras.
     */
    private HashMap<String,String> hashMap;

    /**
     * Holds only the "sign" entry for whichever request was built last; each request replaces it.
     */
    private Map<String,String> signMap;

    /**
     * Set only when the first request returns code 200; later pages append to its book list.
     */
    private MoreBean.DataBean data;

    private List<MoreBean.DataBean.BookinfoBean> bookinfo;
    private MoreAdapter moreAdapter;

    /**
     * Number of the last page requested; it starts from the intent's "page" extra and moves by one
     * per load-more.
     */
    private int pagei;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);

        // Every view access in this activity goes through this binding.
        binding = ActivityMoreBinding.bind(view);

    }

    //友盟统计
    @Override
    protected void onResume() {
        // The analytics agent counts the time between onResume and onPause as one visit.
        super.onResume();
        //umeng
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng
        MobclickAgent.onPause(this);
    }

    private void initPager(){

        Bundle bundle = getIntent().getExtras();
        String secid = bundle.getString("secid");
        String homepageid = bundle.getString("homepageid");
        String userid = bundle.getString("userid");
        // Arrives as a string and is parsed with Integer.valueOf below, so it must hold a decimal
        // integer.
        String page = bundle.getString("page");

        hashMap = new HashMap<>();
        hashMap.put("secid",secid);
        hashMap.put("homepageid",homepageid);
        hashMap.put("userid",userid);
        hashMap.put("page",page);
        pagei = Integer.valueOf(page);
        // The sign is computed after all four entries are in, so it covers the page number too; it
        // travels in its own map beside the parameters.
        String sign = CreateSign.createSign(hashMap, "secret");
        signMap = new HashMap<>();
        signMap.put("sign",sign);

        // The request runs on an IO thread and results come back on the main thread, so the
        // observer can touch views directly.
        RetrofitHelper.getInstance(this)
                .getServer()
                .getMore(hashMap,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<MoreBean>() {

                    // Kept in a field so onComplete can see what onNext received. It stays 0 if
                    // onNext never runs (a failed request calls onComplete from onError), and
                    // onComplete then takes the "no data" branch.
                    private int code;
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MoreBean moreBean) {

                        code = moreBean.getCode();
                        if (code == 200){
                            data = moreBean.getData();
                            // Kept for this response only; the list the adapter shows is reached
                            // through data.
                            bookinfo = data.getBookinfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                        // Wired here rather than only on success, so the close button also works
                        // after a failed or empty response.
                        binding.toolbarFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                        // data is non-null only on this branch, which is why the title and adapter
                        // are built inside it.
                        if (code == 200){
                            binding.toolbarTitle.setText(data.getSectitle());

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MoreActivity.this);
                            binding.moreRecycle.setLayoutManager(linearLayoutManager);
                            moreAdapter = new MoreAdapter(data,MoreActivity.this);
                            binding.moreRecycle.setAdapter(moreAdapter);

                            //加载更多
                            binding.moreRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                // Records whether the most recent scroll step moved down.
                                boolean isToLast = false;

                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);

                                    // State 0 is the idle state, so the checks run only once
                                    // scrolling stops.
                                    if (newState == 0){
                                        // Example: with 20 items, this fires when position 19 is
                                        // fully visible and the last step moved down; an upward
                                        // fling that stops at the end does not fire.
                                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && isToLast){
                                            initSmart(secid,homepageid,userid);
                                        }

                                        // An upward scroll hides the end marker that a 404
                                        // response shows.
                                        if (!isToLast){
                                            binding.xian.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);

                                    if (dy > 0){  //dy > 0 表示向下滑动
                                        isToLast=true;
                                    }else{
                                        // A step with dy of 0 also counts as not moving down.
                                        isToLast=false;

                                    }

                                }
                            });

                        }else {
                            // Shown for any code other than 200, including a failed request, since
                            // code then stays 0.
                            Toast.makeText(MoreActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initSmart(String secid,String homepageid,String userid){
        // Only pulling up at the bottom is allowed; pull-to-refresh stays off.
        binding.moreSmartRefreshLayout.setEnableRefresh(false);
        binding.moreSmartRefreshLayout.setEnableLoadMore(true);
        binding.moreSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks the layout to end its loading indicator after a 5000 ms delay, in case no
                // response arrives.
                refreshLayout.finishLoadMore(5000);
                // Advanced before the request. After pagei 1, this sends "2"; a failed request
                // steps it back, so the next attempt asks "2" again.
                pagei++;

                hashMapm = new HashMap<>();
                hashMapm.put("secid",secid);
                hashMapm.put("homepageid",homepageid);
                hashMapm.put("userid",userid);
                // The page number is sent as a string, like the other parameters.
                hashMapm.put("page",pagei+"");
                String sign = CreateSign.createSign(hashMapm, "secret");
                signMap = new HashMap<>();
                signMap.put("sign",sign);

                RetrofitHelper.getInstance(MoreActivity.this)
                        .getServer()
                        .getMore(hashMapm,signMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new Observer<MoreBean>() {

                            private MoreBean.DataBean moreBeanData;
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(MoreBean moreBean) {

                                // Unlike the first request, the code is local here, so each page's
                                // response is judged on its own.
                                int code = moreBean.getCode();
                                if (code == 200){
                                    moreBeanData = moreBean.getData();
                                    // Appends to the list the adapter was built from, then redraws
                                    // the whole list.
                                    data.getBookinfo().addAll(moreBean.getData().getBookinfo());
                                    moreAdapter.notifyDataSetChanged();
                                }else if (code == 404){
                                    binding.moreSmartRefreshLayout.setEnableLoadMore(false);
                                    binding.xian.setVisibility(View.VISIBLE);

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                pagei--;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // The request is asynchronous, so this runs right after subscribing, before the
                // response is handled.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initView() {
        // Starts the first-page load; the rest of the screen is set up from its callbacks.
        initPager();
    }

    @Override
    protected int getLayoutId() {
        // The layout that ActivityMoreBinding binds in bindingView.
        return R.layout.activity_more;
    }
}
