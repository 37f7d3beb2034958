/*
 * Shows a paged list that four filter rows narrow: a category row built from server data and three
 * fixed label rows. initView starts two requests. initData fetches the categories and builds the
 * rows. initDetailsData fetches the first page of the list with the current filters. Each row tap
 * changes one of the four filter fields and calls initDetailsData again, which resets page and
 * replaces the list adapter and its load-more listener. The filter strings, page, binding and
 * disposable are fields shared by all these callbacks, which run on the main thread.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.adapter.FLAdapter;
import com.dallaza.chuntian.adapter.FLGirlsAdapter;
import com.dallaza.chuntian.adapter.FLlianzaiAdapter;
import com.dallaza.chuntian.adapter.FLvipAdapter;
import com.dallaza.chuntian.adapter.FenLeiAdapter;
import com.dallaza.chuntian.bean.FLBean;
import com.dallaza.chuntian.bean.FLListBean;
import com.dallaza.chuntian.databinding.FenleiLayoutBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.util.Md5Encrypt;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.t.y.mvp.base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FLGirlsFragment extends BaseFragment {

    private FenleiLayoutBinding binding;
    /**
     * Page starts at 1 for each new list and load-more raises it; a failed load-more lowers it
     * again.
     */
    private int page = 1;
    /**
     * Each filter field holds "all" for no filter or a server code string set by its row; all four
     * are sent with every list request, so choices in different rows combine.
     */
    private String words = "all";
    private String vip = "all";
    private String progress = "all";
    private String catid = "all";
    /** The latest list request, disposed with the view so a late reply touches no closed page. */
    private Disposable disposable;

    /**
     * Builds the view binding from the inflated layout; every later view access in the callbacks
     * goes through binding.
     */
    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = FenleiLayoutBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fenlei_layout;
    }

    /**
     * Both requests start together; the first list page does not wait for the category data, so it
     * loads with all filters at "all".
     */
    @Override
    protected void initView() {
        super.initView();
        initData();
        initDetailsData();
    }

    /**
     * Builds the signed request for page 1 with the four current filters. On completion it
     * installs a fresh LinearLayoutManager and FenLeiAdapter over the new data, so each filter
     * change replaces the whole list rather than appending to it.
     */
    private void initDetailsData() {
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("page",page+"");
        params.put("words", words);
        params.put("vip", vip);
        params.put("progress", progress);
        params.put("catid", catid);
        // sex is fixed to "2" here and in the load-more request, so both requests carry the same
        // non-page parameters.
        params.put("sex", "2");
        String sign = CreateSign.createSign(params, "secret");
        HashMap<String, String> header = new HashMap<>();
        // The sign header covers the filter fields and page. Adding any parameter after this line
        // leaves it outside the signature.
        header.put("sign", sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getFLListData(params, header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FLListBean>() {

                    // Holds the first page of this request; a later load-more appends its results
                    // to this same list and then notifies fenLeiAdapter.
                    private List<FLListBean.DataBean> data;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(FLListBean flListBean) {
                        // Only code 200 counts as success. Any other code leaves data null and
                        // shows "暂无数据", and onComplete still runs afterwards.
                        if (flListBean.getCode() == 200) {
                            data = flListBean.getData();
                        } else {
                            showToast("暂无数据");
                        }
                    }

                    // In RxJava onError and onComplete exclude each other, so after a network
                    // error the list, adapter and footer stay as they were.
                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                        binding.fenleiRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));

                        // The adapter is replaced even when data is null; only the footer and
                        // load-more setup below depend on a non-null list.
                        FenLeiAdapter fenLeiAdapter = new FenLeiAdapter(data, getActivity());
                        binding.fenleiRecycle.setAdapter(fenLeiAdapter);

                        // Pull-to-refresh is turned off and only load-more is enabled, with a
                        // scaled ball-pulse footer at least 100 px tall.
                        if (data !=null){
                            BallPulseFooter footer = new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale);
                            footer.setMinimumHeight(100);
                            binding.fenleiSmart.setRefreshFooter(footer);
                            binding.fenleiSmart.setEnableRefresh(false);
                            binding.fenleiSmart.setEnableLoadMore(true);
                            // The listener captures this call's data and fenLeiAdapter, so a later
                            // load-more appends to the list shown for the filters in force at that
                            // time.
                            binding.fenleiSmart.setOnLoadMoreListener(new OnLoadMoreListener() {


                                @Override
                                public void onLoadMore(RefreshLayout refreshLayout) {
                                    // Asks the layout to end the loading state after at most 5000
                                    // ms.
                                    refreshLayout.finishLoadMore(5000);
                                    // page is raised before the parameters are built, so the first
                                    // load-more after a reset asks for page 2.
                                    page++;

                                    // The filter fields are read again at scroll time, but
                                    // initDetailsData is called on every filter change, so they
                                    // match the filters of the list being extended.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("page",page+"");
                                    params.put("words", words);
                                    params.put("vip", vip);
                                    params.put("progress", progress);
                                    params.put("catid", catid);
                                    params.put("sex", "2");
                                    String sign = CreateSign.createSign(params, "secret");
                                    HashMap<String, String> header = new HashMap<>();
                                    header.put("sign", sign);
                                    RetrofitHelper.getInstance(getActivity()).getServer().getFLListData(params, header)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(new Observer<FLListBean>() {



                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(FLListBean flListBean) {
                                                    // On success the new items are appended and the
                                                    // whole adapter is redrawn. Any other code shows
                                                    // "没有更多了" and leaves page raised.
                                                    if (flListBean.getCode() == 200) {
                                                        data.addAll(flListBean.getData());
                                                        fenLeiAdapter.notifyDataSetChanged();
                                                    } else {
                                                        showToast("没有更多了");
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // This page was not loaded, so the next load-more asks for it again.
                                                    page--;
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });




                                    // This runs as soon as the request is queued, since the
                                    // subscription delivers its result later on the main thread.
                                    refreshLayout.finishLoadMore();
                                }
                            });
                        }


                    }
                });
    }

    /**
     * True while the category row is expanded into a wrapping grid, false while it is a single
     * horizontal row. Each tap on zhankaiFenlei flips it.
     */
    private boolean z_true = false;

    /**
     * Sends the MD5 digest of a fixed key as the sign; unlike the list requests, no parameters go
     * into it. On completion it builds all four filter rows.
     */
    private void initData() {
        String key = "secret";
        String sign = Md5Encrypt.md5(key);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getFLData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FLBean>() {

                    private FLBean.DataBean data;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FLBean flBean) {
                        // A non-200 code leaves data null, so onComplete returns early and no
                        // filter rows are built.
                        if (flBean.getCode() == 200) {
                            data = flBean.getData();
                        }
                    }

                    // No message is shown. Because onComplete does not follow an error, the filter
                    // rows stay empty.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (data == null) {
                            return;
                        }

                        // Horizontal scrolling is turned off, so the collapsed category row stays
                        // fixed in place.
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
                            @Override
                            public boolean canScrollHorizontally() {
                                return false;
                            }
                        };
                        binding.tabRecycle.setLayoutManager(manager);
                        FLGirlsAdapter girls = new FLGirlsAdapter(getActivity(), data);


                        // Inserts an entry at index 0 of the category list whose catname is the "
                        // 全部  " label. Every later adapter is built from this same data, so
                        // position 0 always stands for no category filter.
                        FLBean.DataBean.FemaleBean femaleBean = new FLBean.DataBean.FemaleBean();
                        femaleBean.setCatname("  全部  ");
                        data.getFemale().add(0,femaleBean);


                        binding.tabRecycle.setAdapter(girls);
                        // 使用接口回调
                        girls.setOnItemListener(new FLAdapter.OnItemListener() {
                            @Override
                            public void onClick(View view, int position, String name) {

                                girls.setDefSelect(position);
                                // Concatenating with "" gives the catid as the String that the
                                // request map needs.
                                String s = "" + data.getFemale().get(position).getCatid();
                                // The "all" entry is recognised by its label text, not by its
                                // position. For example, a tap at position 0 sets catid to "all",
                                // while a tap on any other entry sends that entry's catid.
                                if (data.getFemale().get(position).getCatname().equals("  全部  ")) {
                                        catid = "all";
                                    }else {
                                        catid = s;
                                    }
                                    initDetailsData();


                            }
                        });


                        // arrow_top marks the collapsed state that z_true=false starts in.
                        binding.zhankaiFenlei.setBackgroundResource(R.mipmap.arrow_top);
                        binding.zhankaiFenlei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!z_true) {

                                    z_true = true;

                                    binding.zhankaiFenlei.setBackgroundResource(R.mipmap.arrow_down);
                                    binding.zhankaiFenlei.setBackgroundResource(R.mipmap.arrow_down);

                                    // The flexbox lays the categories out in wrapping rows with
                                    // vertical scrolling turned off, so the expanded grid shows
                                    // all its entries in place.
                                    FlexboxLayoutManager flexbox = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    };
                                    binding.tabRecycle.setLayoutManager(flexbox);
                                    // A new adapter and listener come with each layout switch; the
                                    // listener keeps the same catid rules and reloads the list.
                                    FLGirlsAdapter adapter = new FLGirlsAdapter(getActivity(), data);
                                    binding.tabRecycle.setAdapter(adapter);


                                    adapter.setOnItemListener(new FLAdapter.OnItemListener() {
                                        @Override
                                        public void onClick(View view, int position, String name) {

                                            adapter.setDefSelect(position);
                                                String s = "" + data.getFemale().get(position).getCatid();
                                                if (data.getFemale().get(position).getCatname().equals("  全部  ")) {
                                                    catid = "all";
                                                }else {
                                                    catid = s;
                                                }
                                                initDetailsData();



                                        }
                                    });



                                } else if (z_true) {

                                    // Collapsing restores the same non-scrolling horizontal row
                                    // that onComplete first built.
                                    z_true = false;

                                    binding.zhankaiFenlei.setBackgroundResource(R.mipmap.arrow_top);

                                    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
                                        @Override
                                        public boolean canScrollHorizontally() {
                                            return false;
                                        }
                                    };
                                    binding.tabRecycle.setLayoutManager(manager);
                                    FLGirlsAdapter adapter = new FLGirlsAdapter(getActivity(), data);
                                    binding.tabRecycle.setAdapter(adapter);


                                    // 使用接口回调
                                    adapter.setOnItemListener(new FLAdapter.OnItemListener() {
                                        @Override
                                        public void onClick(View view, int position, String name) {

                                            adapter.setDefSelect(position);
                                            String s = "" + data.getFemale().get(position).getCatid();
                                            if (data.getFemale().get(position).getCatname().equals("  全部  ")) {
                                                catid = "all";
                                            }else {
                                                catid = s;
                                            }
                                            initDetailsData();


                                        }
                                    });
                                }


                            }
                        });


                        // -- 第二个
                        List<String> string_zishu = new ArrayList<>();
                        // The labels are matched by their text in the click handler, so any label
                        // edited here must be edited there as well.
                        string_zishu.add("  全部  ");
                        string_zishu.add("30万以下");
                        string_zishu.add("30万-50万");
                        string_zishu.add("50万-100万");
                        string_zishu.add("100万-200万");
                        string_zishu.add("200万以上");


                        binding.flRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                        FLAdapter adapter = new FLAdapter(string_zishu, getActivity());
                        binding.flRecycle.setAdapter(adapter);

                        adapter.setOnItemListener(new FLAdapter.OnItemListener() {
                            @Override
                            public void onClick(View view, int position, String name) {

                                // Maps each label to a code by position in string_zishu. For
                                // example, a tap at position 3 gives "50万-100万", which sets words
                                // to "2". The "  全部  " label sets "all".
                                adapter.setDefSelect(position);
                                String s = string_zishu.get(position);

                                if (s.equals("  全部  ")) {
                                    words = "all";
                                } else if (s.equals("30万以下")) {
                                    words = "0";
                                } else if (s.equals("30万-50万")) {
                                    words = "1";
                                } else if (s.equals("50万-100万")) {
                                    words = "2";
                                } else if (s.equals("100万-200万")) {
                                    words = "3";
                                } else if (s.equals("200万以上")) {
                                    words = "4";
                                }

                                initDetailsData();

                            }
                        });


                        // -- 第三个;
                        List<String> string_lianzai = new ArrayList<>();
                        // The progress row works the same way: "连载中" maps to "0", "已完结" to "1" and
                        // "  全部  " to "all".
                        string_lianzai.add("  全部  ");
                        string_lianzai.add("连载中");
                        string_lianzai.add("已完结");


                        binding.flLianzaiRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                        FLlianzaiAdapter fllianzaiAdapter = new FLlianzaiAdapter(string_lianzai, getActivity());
                        binding.flLianzaiRecycle.setAdapter(fllianzaiAdapter);
                        fllianzaiAdapter.setOnItemListener(new FLlianzaiAdapter.OnItemListener() {
                            @Override
                            public void onClick(View view, int position, String name) {

                                fllianzaiAdapter.setDefSelect(position);
                                String s = string_lianzai.get(position);
                                if (s.equals("  全部  ")) {
                                    progress = "all";
                                } else if (s.equals("连载中")) {
                                    progress = "0";
                                } else if (s.equals("已完结")) {
                                    progress = "1";
                                }

                                // Reloads page 1 with the new progress value and the other three
                                // filters unchanged.
                                initDetailsData();


                            }
                        });


                        // -- 第四个;
                        List<String> string_vip = new ArrayList<>();
                        // The vip row maps "免费" to "0", "VIP" to "1" and "  全部  " to "all".
                        string_vip.add("  全部  ");
                        string_vip.add("免费");
                        string_vip.add("VIP");


                        binding.flVipRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                        FLvipAdapter flvipAdapter = new FLvipAdapter(string_vip, getActivity());
                        binding.flVipRecycle.setAdapter(flvipAdapter);

                        flvipAdapter.setOnItemListener(new FLvipAdapter.OnItemListener() {
                            @Override
                            public void onClick(View view, int position, String name) {

                                flvipAdapter.setDefSelect(position);
                                String s = string_vip.get(position);
                                if (s.equals("  全部  ")) {
                                    vip = "all";
                                } else if (s.equals("免费")) {
                                    vip = "0";
                                } else if (s.equals("VIP")) {
                                    vip = "1";
                                }

                                // Like the other rows, this tap resets page to 1 and replaces the
                                // list, rather than filtering the items already loaded.
                                initDetailsData();

                            }
                        });


                    }
                });


    }


    /**
     * Disposes the first-page list request most recently recorded in onSubscribe, so its reply no
     * longer reaches the binding after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposable.dispose();
    }
}
