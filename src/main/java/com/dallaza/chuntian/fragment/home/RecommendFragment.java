/*
 * Loads the home page sections with a signed request while a loading dialog shows, then asks for a
 * 猜你喜欢 list and appends it as one more section before building the adapter. The shared data list
 * is what the adapter shows, and every later change is made to it in place: 换一批 clears a section's
 * books through the bookinfo field and refills them, and load-more appends liked pages to the last
 * section. The liked request can only start after the home request completes, because it needs
 * data to be non-null. The update check also starts then, while the liked request is still
 * pending.
 */
package com.dallaza.chuntian.fragment.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.MoreActivity;
import com.dallaza.chuntian.NetUtil;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.adapter.RercommAdapter;
import com.dallaza.chuntian.bean.BookLikedBean;
import com.dallaza.chuntian.bean.HomePagerInfo;
import com.dallaza.chuntian.bean.HuanYiPiBean;
import com.dallaza.chuntian.databinding.FragmentRecommendBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.util.banbengengxin.AutoUpdater;
import com.dallaza.chuntian.widget.LoadingDialog;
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
import java.util.Map;

public class RecommendFragment extends BaseFragment {
    /**
     * Set in bindView; every callback below reaches views through it, so bindView has to run
     * before initView.
     */
    private FragmentRecommendBinding binding;
    /**
     * Stays null until the home response arrives, then gets the 猜你喜欢 section appended; the adapter
     * is given this same list rather than a copy made here.
     */
    private List<HomePagerInfo.DataBean> data;
    private RercommAdapter rercommAdapter;
    /**
     * Holds the book list of the section last cleared by RButaClick; initHuanYipi adds the fetched
     * books into this list, so RButaClick has to set it before the refill arrives.
     */
    private List<HomePagerInfo.DataBean.BookinfoBean> bookinfo;
    /**
     * Last page number sent by initHuanYipi, reused as is when the secid has no counter of its
     * own.
     */
    private int page = 0;
    private PopupWindow popupWindow;
    private TextView title_pop;
    /**
     * One 换一批 counter per section, for secid 2 to 7 in that order.
     */
    private int page1 = 1, page2 = 1, page3 = 1, page4 = 1, page5 = 1, page6 = 1;
    /**
     * Raised before each load-more request and lowered again on error, so a failed page is asked
     * for again: the first load-more sends 2, and if it fails the next one sends 2 again.
     */
    private int like_page = 1;//猜你喜欢加载更多页码
    /**
     * Created in getUserInfo and closed from three places: the 3 second no-network check, onError
     * and onComplete of the home request.
     */
    private LoadingDialog loadingDialog;
    /**
     * Four-column grid whose vertical scrolling is turned off.
     */
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
        //这里重写不让Recycleview滑动
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = FragmentRecommendBinding.bind(view);
    }

    @Override
    protected void initView() {
        // Starting the home request here begins the whole load chain; nothing else calls
        // getUserInfo.
        super.initView();
        getUserInfo();

    }

    /*获取get请求信息页面信息*/
    private void getUserInfo() {
        //参数Map和签名
        Map<String, String> maps = new HashMap<>();
        maps.put("homepageid", "1");
        maps.put("userid", "0");
        // The sign is computed from the parameter map and sent separately as a header, so any
        // parameter has to be put into maps before createSign runs.
        String sign = CreateSign.createSign(maps, "secret");
        //请求头map
        Map<String, String> signMap = new HashMap<>();
        signMap.put("sign", sign);
        // Returns with nothing shown and no request sent when the fragment has no live activity.
        if (getActivity() == null || getActivity().isFinishing()) return;
        loadingDialog = new LoadingDialog(getActivity(), "拼命加载中……");
        loadingDialog.show();

        //3秒延时无网络提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                if (NetUtil.getNetWorkStart(getActivity()) == NetUtil.NETWORK_NONE) {
                    showToast("网络异常,请先连接网络");
                    loadingDialog.close();
                }
            }
        }, 3000L);

        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // what lets them touch views and the adapter.
        RetrofitHelper.getInstance(getActivity()).getServer().getHomePagerInfo(maps, signMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<HomePagerInfo>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull HomePagerInfo homePagerInfo) {
                data = homePagerInfo.getData();
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // On failure only the dialog closes, so no sections are shown and no update check
                // runs.
                loadingDialog.close();
            }

            @Override
            public void onComplete() {
                loadingDialog.close();
                // A response without data stops the chain here: no liked request, no adapter and
                // no update check.
                if (data != null) {

                    //参数Map和签名
                    Map<String, String> maps = new HashMap<>();
                    maps.put("sex", "2");
                    // like_page is still 1 on this first request.
                    maps.put("page", like_page + "");
                    String sign = CreateSign.createSign(maps, "secret");
                    //请求头map
                    Map<String, String> signMap = new HashMap<>();
                    signMap.put("sign", sign);
                    RetrofitHelper.getInstance(getActivity()).getServer().getBookLikedData(maps, signMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<BookLikedBean>() {
                        /*存放猜你喜欢数据*/
                        private List<BookLikedBean.DataBean> like_data = new ArrayList<>();

                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull BookLikedBean bookLikedBean) {
                            // The empty list is replaced only when the code is 200 and data is
                            // non-null.
                            if (bookLikedBean.getCode() == 200) {
                                if (bookLikedBean.getData() != null) {
                                    like_data = bookLikedBean.getData();
                                }
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            // Sends failures through the same section building as success.
                            onComplete();
                        }

                        // Runs after the liked request, failed or not: without liked books the
                        // home sections still show, under an empty 猜你喜欢.
                        @Override
                        public void onComplete() {
                            HomePagerInfo.DataBean dataBean = new HomePagerInfo.DataBean();
                            // secid 8 tags this section; the click handlers and initHuanYipi find
                            // sections by secid.
                            dataBean.setSecid(8);
                            dataBean.setSectitle("猜你喜欢");
                            List<HomePagerInfo.DataBean.BookinfoBean> bookinfoBeans = new ArrayList<>();
                            // Copies each liked item into a BookinfoBean; the item's title becomes
                            // the bookname.
                            for (int i = 0; i < like_data.size(); i++) {
                                HomePagerInfo.DataBean.BookinfoBean bookinfoBean = new HomePagerInfo.DataBean.BookinfoBean();
                                bookinfoBean.setBookid(like_data.get(i).getBookid());
                                bookinfoBean.setBriefintro(like_data.get(i).getBriefintro());
                                bookinfoBean.setTags(like_data.get(i).getTags());
                                bookinfoBean.setPic(like_data.get(i).getPic());
                                bookinfoBean.setAuthor(like_data.get(i).getAuthor());
                                bookinfoBean.setBookname(like_data.get(i).getTitle());
                                bookinfoBeans.add(bookinfoBean);
                            }
                            dataBean.setBookinfo(bookinfoBeans);
                            // Appended after the home sections, so it is the last adapter
                            // position.
                            data.add(dataBean);
                            binding.recommendRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));

                            // The adapter gets the data list itself, so the in-place edits made
                            // later show up after a notify call.
                            rercommAdapter = new RercommAdapter(data, getActivity());
                            binding.recommendRecycle.setAdapter(rercommAdapter);
                            rercommAdapter.notifyDataSetChanged();
                            rercommAdapter.setItemClick(new RercommAdapter.RItemClick() {
                                @Override
                                public void RItemClick(int secid) {

                                }

                                @Override
                                public void RButaClick(int secid) {
                                    // Each section whose secid matches has its list cleared and
                                    // stored in bookinfo; with several matches bookinfo ends on
                                    // the last one, and with none it keeps its previous value.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getSecid() == secid) {
                                            bookinfo = data.get(i).getBookinfo();
                                            bookinfo.clear();
                                        }
                                    }
                                    // Asks for the next page of the clicked section, which fills
                                    // the list just cleared.
                                    initHuanYipi(secid);

                                }

                                @Override
                                public void RButbClick(int secid) {
                                    Intent intent = new Intent(getActivity(), MoreActivity.class);
                                    // FLAG_ACTIVITY_NEW_TASK starts MoreActivity as a new task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    // The clicked secid is passed on, and the request always
                                    // starts from page 1.
                                    bundle.putString("secid", secid+"");
                                    // Same homepageid and userid as the home request in
                                    // getUserInfo.
                                    bundle.putString("homepageid", "1");
                                    bundle.putString("userid", "0");
                                    bundle.putString("page", "1");//默认为1
                                    intent.putExtras(bundle);

                                    startActivity(intent);

                                }
                            });

                            //实现猜你喜欢加载更多
                            binding.recommendNested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                                    // True only when fully scrolled to the bottom: with a child
                                    // 3000 px tall and a viewport of 1800 px, this happens at
                                    // scrollY 1200. Each time the bottom is reached, a new footer
                                    // and a new load-more listener replace the old ones.
                                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                                        BallPulseFooter ballPulseFooter = new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale);
                                        ballPulseFooter.setMinimumHeight(100);
                                        binding.recommendSmartRefreshLayout.setRefreshFooter(ballPulseFooter);
                                        // Pull-to-refresh is turned off and load-more is turned
                                        // on, so only upward loading happens here.
                                        binding.recommendSmartRefreshLayout.setEnableRefresh(false);
                                        binding.recommendSmartRefreshLayout.setEnableLoadMore(true);
                                        binding.recommendSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore(RefreshLayout refreshLayout) {
                                                // Schedules the end of the load-more animation after
                                                // a delay of 5000 ms.
                                                refreshLayout.finishLoadMore(5000);
                                                //参数Map和签名
                                                Map<String, String> maps = new HashMap<>();
                                                maps.put("sex", "2");
                                                //请求数据每次会将页码++并设置给like_page
                                                maps.put("page", ++like_page + "");

                                                String sign1 = CreateSign.createSign(maps, "secret");
                                                //请求头map
                                                Map<String, String> signMap = new HashMap<>();
                                                signMap.put("sign", sign1);

                                                RetrofitHelper.getInstance(getActivity()).getServer().getBookLikedData(maps, signMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<BookLikedBean>() {
                                                    @Override
                                                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BookLikedBean bookLikedBean) {
                                                        // Code 200 appends the page and 404 turns load-more
                                                        // off; any other code changes nothing.
                                                        if (bookLikedBean.getCode() == 200) {
                                                            showToast("加载更多成功");
                                                            List<BookLikedBean.DataBean> morePage = bookLikedBean.getData();
                                                            // Keeps like_data growing by one page each time, in
                                                            // the order the pages arrive.
                                                            like_data.addAll(morePage);
                                                            for (int i = 0; i < morePage.size(); i++) {
                                                                HomePagerInfo.DataBean.BookinfoBean bookinfoBean = new HomePagerInfo.DataBean.BookinfoBean();
                                                                bookinfoBean.setBookid(morePage.get(i).getBookid());
                                                                bookinfoBean.setBriefintro(morePage.get(i).getBriefintro());
                                                                bookinfoBean.setTags(morePage.get(i).getTags());
                                                                bookinfoBean.setPic(morePage.get(i).getPic());
                                                                bookinfoBean.setAuthor(morePage.get(i).getAuthor());
                                                                bookinfoBean.setBookname(morePage.get(i).getTitle());
                                                                bookinfoBeans.add(bookinfoBean);
                                                            }
                                                            // bookinfoBeans is the same list already set on
                                                            // dataBean, so the items added above are already
                                                            // visible to the adapter; this call sets the same
                                                            // list again.
                                                            dataBean.setBookinfo(bookinfoBeans);
                                                            //设置数据更新
                                                            rercommAdapter.notifyItemChanged(7);
                                                        } else if (bookLikedBean.getCode() == 404) {
                                                           // A 404 is taken as the end of the list, and no more
                                                           // load-more requests are made.
                                                           binding.recommendSmartRefreshLayout.setEnableLoadMore(false);
                                                        }

                                                    }

                                                    @Override
                                                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                                        // Undoes the pre-increment so that the next attempt
                                                        // asks for the same page.
                                                        like_page--;
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                                // Runs right after the request is subscribed, before
                                                // its response arrives.
                                                refreshLayout.finishLoadMore();
                                            }
                                        });
                                    }

                                }
                            });
                        }
                    });
                    // Checks the activity again before the update check, which needs a live
                    // activity.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    initGengxin();
                }
            }
        });
    }

    /*检查更新*/
    private void initGengxin() {
        try {
            // A NameNotFoundException from the update check is caught and printed, so the fragment
            // goes on without it.
            new AutoUpdater(getActivity()).UpDownLoad();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /*换一批*/
    private void initHuanYipi(int secid) {
        // Each section from 2 to 7 keeps its own counter starting at 1, so its first 换一批 asks for
        // page 2. For any other secid, page keeps whatever value the last call left.
        if (secid == 2) {
            page = ++page1;
        } else if (secid == 3) {
            page = ++page2;
        } else if (secid == 4) {
            page = ++page3;
        } else if (secid == 5) {
            page = ++page4;
        } else if (secid == 6) {
            page = ++page5;
        } else if (secid == 7) {
            page = ++page6;
        }

        //参数Map和签名
        Map<String, String> maps = new HashMap<>();
        // The section and its page number are the only signed parameters.
        maps.put("secid", secid + "");
        maps.put("page", page + "");
        String sign = CreateSign.createSign(maps, "secret");
        //请求头map
        Map<String, String> signMap = new HashMap<>();
        signMap.put("sign", sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getHuanYiPiData(maps, signMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<HuanYiPiBean>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull HuanYiPiBean huanYiPiBean) {
                // A response without data leaves the cleared section empty.
                if (huanYiPiBean.getData() != null) {
                    List<HuanYiPiBean.DataBean> newBooks = huanYiPiBean.getData();
                    // Both checks guard the loop, since data stays null if the home request
                    // failed.
                    if (data != null)
                        if (newBooks != null) {
                            // Every section with this secid adds into the single bookinfo
                            // list.
                            for (HomePagerInfo.DataBean dataBean : data) {
                                // Matching is done by secid again here, against data as it is when
                                // the response arrives.
                                if (dataBean.getSecid() == secid) {
                                    for (HuanYiPiBean.DataBean newBook : newBooks) {
                                        HomePagerInfo.DataBean.BookinfoBean bookinfoBean = new HomePagerInfo.DataBean.BookinfoBean();
                                        bookinfoBean.setAuthor(newBook.getAuthor());
                                        bookinfoBean.setBookid(newBook.getBookid());
                                        bookinfoBean.setBookname(newBook.getBookname());
                                        bookinfoBean.setBriefintro(newBook.getBriefintro());
                                        bookinfoBean.setTags(newBook.getTags());
                                        bookinfoBean.setPic(newBook.getPic());
                                        // Adds into the bookinfo field and not into dataBean's own
                                        // list; this only refills the section because RButaClick
                                        // set bookinfo to that same list.
                                        bookinfo.add(bookinfoBean);
                                    }
                                }
                            }
                            // Hands the refilled list and its secid to the adapter to redraw that
                            // section.
                            rercommAdapter.setDataBean(bookinfo, secid);
                        }
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
