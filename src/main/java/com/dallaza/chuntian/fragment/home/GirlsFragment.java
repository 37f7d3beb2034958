/*
 * Loads the home page sections for homepageid "3" and adds a liked-books section with secid 20
 * titled 猜你喜欢. It then shows the sections through GirlsAdapter in a vertical list. The liked
 * request starts only after a successful home response, and its onComplete builds the whole
 * layout, the adapter callbacks and the scroll listener. Adapter callbacks open a book's details,
 * refill one section's books through initHuanYipi, or open MoreActivity. Reaching the bottom of
 * the NestedScrollView turns on load-more, which fetches further liked pages into that same
 * section. The section list, bookinfo and the page counters are shared across these callbacks.
 */
package com.dallaza.chuntian.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.MoreActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.adapter.GirlsAdapter;
import com.dallaza.chuntian.bean.BookLikedBean;
import com.dallaza.chuntian.bean.HomePagerInfo;
import com.dallaza.chuntian.bean.HuanYiPiBean;
import com.dallaza.chuntian.databinding.FragmentBoysBinding;
import com.dallaza.chuntian.util.CreateSign;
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

public class GirlsFragment extends BaseFragment {
    /**
     * Assigned in bindView before getBoyDataInfo starts, so the binding already exists when any
     * response callback below touches views.
     */
    private FragmentBoysBinding bind;
    /**
     * Holds the page number that initHuanYipi last computed. Each section id 15 to 19 keeps its
     * own count in page1 to page5, and this field carries the chosen value into the request.
     */
    private int  page=0;
    /**
     * page1 to page5 start at 1 and are pre-incremented before use, so the first 换一批 for a section
     * sends page 2, the next sends 3, and so on.
     */
    private int  page1=1;
    private int  page2=1;
    private int  page3=1;
    private int  page4=1;
    private int  page5=1;
    /**
     * The first liked request sends 1. Load-more increments it and sends the new value, so the
     * sequence is 1, then 2, and so on; a failed load-more steps it back to ask that page again.
     */
    private int like_page=1;
    /**
     * Null until a home response with code 200 and non-null data arrives. Later it gains the liked
     * section, is handed to GirlsAdapter, and is searched by secid in GButaClick and initHuanYipi.
     */
    private List<HomePagerInfo.DataBean> section;
    GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),4){
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    private GirlsAdapter girlsAdapter;
    /**
     * Set and cleared by GButaClick, then filled by initHuanYipi's response. GButaClick must
     * therefore run first, so that the new books land in the list of the section that was clicked.
     */
    private List<HomePagerInfo.DataBean.BookinfoBean> bookinfo;

    @Override
    protected int getLayoutId() {
        // Names the fragment_boys layout, which matches the FragmentBoysBinding bound in bindView.
        return R.layout.fragment_boys;
    }
    @Override
    protected void bindView(View view) {
        super.bindView(view);
        // The binding must exist before the network chain starts, because every view update in the
        // callbacks goes through bind.
        bind = FragmentBoysBinding.bind(view);
        getBoyDataInfo();

    }

    /**
     * Chains two requests: the home sections first, then the liked books. Everything on screen is
     * set up inside the second request's onComplete, so nothing is shown until both have finished.
     */
    private void getBoyDataInfo() {
        Map<String, String> homepager_map = new HashMap<>();
        homepager_map.put("homepageid", "3");
        homepager_map.put("userid", "0");
        // The sign is computed over exactly the entries sent as the query, so any query entry must
        // be added before createSign is called.
        String headr = CreateSign.createSign(homepager_map, "secret");
        Map<String, String> map = new HashMap<>();
        map.put("sign", headr);
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // the callbacks on the main thread, where they can safely change views.
        RetrofitHelper.getInstance(getActivity()).getServer().getHomePagerInfo(homepager_map, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<HomePagerInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomePagerInfo homePagerInfo) {
                // Any code other than 200, or null data, ends here: no liked request is made and
                // no adapter is set.
                if (homePagerInfo.getData() != null && homePagerInfo.getCode() == 200) {
                    section = homePagerInfo.getData();

                    Map<String, String> bookLiked_map = new HashMap<>();
                    bookLiked_map.put("sex", "0");
                    bookLiked_map.put("page", like_page + "");
                    String likeheadr = CreateSign.createSign(bookLiked_map, "secret");
                    Map<String, String> likemap = new HashMap<>();
                    likemap.put("sign", likeheadr);
                    RetrofitHelper.getInstance(getActivity()).getServer().getBookLikedData(bookLiked_map, likemap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<BookLikedBean>() {
                        // Starts empty and belongs to this subscriber, so a failed request or one
                        // without data makes onComplete build a liked section with no books.
                        // Load-more later appends to this same list.
                        private List<BookLikedBean.DataBean> like_data = new ArrayList<>();

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BookLikedBean bookLikedBean) {
                            if (bookLikedBean.getCode() == 200) {
                                //猜你喜欢数据
                                if (bookLikedBean.getData() != null) {
                                    like_data = bookLikedBean.getData();

                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An RxJava observer ends with onError or onComplete, never both, so
                            // this manual call is what lets the build run after a failure.
                            onComplete();
                        }

                        // Runs after the liked request, failed or not: without liked books the
                        // home sections still show, under an empty 猜你喜欢.
                        @Override
                        public void onComplete() {
                            HomePagerInfo.DataBean dataBean = new HomePagerInfo.DataBean();
                            // The adapter callbacks use secid 20 to identify this section.
                            // initHuanYipi has no counter for 20, so for it page keeps whatever
                            // value it last held.
                            dataBean.setSecid(20);
                            dataBean.setSectitle("猜你喜欢");
                            ArrayList<HomePagerInfo.DataBean.BookinfoBean> bookinfoBeans = new ArrayList<>();
                            // Copies each liked item into the BookinfoBean shape the other
                            // sections use; the liked title becomes bookname.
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
                            // Appended after all the home sections, so the liked section comes
                            // last in the list the adapter receives.
                            section.add(dataBean);
                            bind.boyRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // With nested scrolling off, the outer NestedScrollView does the
                            // scrolling, and the bottom check in its listener depends on that.
                            bind.boyRecycle.setNestedScrollingEnabled(false);
                            girlsAdapter = new GirlsAdapter(getActivity(), section);
                            bind.boyRecycle.setAdapter(girlsAdapter);

                            girlsAdapter.setItemClick(new GirlsAdapter.GItemClick() {
                                @Override
                                public void GItemClick(int bookid) {
                                    //书籍详情页显示
                                    Intent intent=new Intent(getActivity(),DetailsActivity.class);
                                    // The book id is passed as a String extra.
                                    intent.putExtra("bookid",bookid+"");
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void GButaClick(int secid) {
                                    //换一批数据
                                    for(HomePagerInfo.DataBean sectionBean:section){
                                        if(sectionBean.getSecid()==secid){
                                            bookinfo = sectionBean.getBookinfo();
                                            bookinfo.clear();
                                        }
                                    }
                                    initHuanYipi(secid);
                                }

                                @Override
                                public void GButbClick(int secid) {
                                    //更多列表  跳转页面
                                    Intent intent=new Intent(getActivity(), MoreActivity.class);
                                    // FLAG_ACTIVITY_NEW_TASK starts MoreActivity in a new task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle=new Bundle();
                                    bundle.putString("secid",secid+"");
                                    bundle.putString("homepageid","3");
                                    bundle.putString("userid","0");
                                    // MoreActivity gets the same homepageid and userid as the home
                                    // request, plus page "1" so it starts at the first page.
                                    bundle.putString("page","1");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                            bind.boysNested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    int contentHeight = v.getChildAt(0).getMeasuredHeight();
                                    int scrollViewHeight = v.getMeasuredHeight();
                                    // The bottom is reached when scrollY equals the content height
                                    // minus the viewport height. For example, 3000 px of content
                                    // in an 1800 px view gives a bottom at scrollY 1200.
                                    if (scrollY == (contentHeight - scrollViewHeight)) {
                                        Log.i("recommend_scroll", "BOTTOM SCROLL");
                                        //底部都显示出来
                                        BallPulseFooter ballPulseFooter = new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale);
                                        ballPulseFooter.setMinimumHeight(100);
                                        bind.boysSmartRefreshLayout.setRefreshFooter(ballPulseFooter);
                                        // Refresh is turned off and load-more turned on, so
                                        // pulling at the bottom can only fetch the next liked
                                        // page.
                                        bind.boysSmartRefreshLayout.setEnableRefresh(false);
                                        bind.boysSmartRefreshLayout.setEnableLoadMore(true);
                                        bind.boysSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                                // Tells SmartRefreshLayout to end the load-more
                                                // animation after a 5000 ms delay.
                                                refreshLayout.finishLoadMore(5000);
                                                Map<String, String> bookLiked_map = new HashMap<>();
                                                bookLiked_map.put("sex", "0");
                                                bookLiked_map.put("page", ++like_page + "");
                                                String likeheadr = CreateSign.createSign(bookLiked_map, "secret");
                                                Map<String, String> likemap = new HashMap<>();
                                                likemap.put("sign", likeheadr);
                                                RetrofitHelper.getInstance(getActivity()).getServer().getBookLikedData(bookLiked_map, likemap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<BookLikedBean>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(BookLikedBean bookLikedBean) {
                                                        if (bookLikedBean.getCode() == 200) {
                                                            showToast("加载更多成功");
                                                            // The newly received items are appended to the end
                                                            // of like_data.
                                                            like_data.addAll(bookLikedBean.getData());
                                                            // Converts only the items just added. If like_data
                                                            // held 10 and the page returned 10, addAll makes 20,
                                                            // and i runs from 20 - 10 = 10 to 19.
                                                            for (int i = like_data.size() - bookLikedBean.getData().size(); i < like_data.size(); i++) {
                                                                HomePagerInfo.DataBean.BookinfoBean bookinfoBean = new HomePagerInfo.DataBean.BookinfoBean();
                                                                bookinfoBean.setBookid(like_data.get(i).getBookid());
                                                                bookinfoBean.setBriefintro(like_data.get(i).getBriefintro());
                                                                bookinfoBean.setTags(like_data.get(i).getTags());
                                                                bookinfoBean.setPic(like_data.get(i).getPic());
                                                                bookinfoBean.setAuthor(like_data.get(i).getAuthor());
                                                                bookinfoBean.setBookname(like_data.get(i).getTitle());
                                                                // These go into the bookinfoBeans list from
                                                                // onComplete, so the liked section's book list grows
                                                                // by this page.
                                                                bookinfoBeans.add(bookinfoBean);
                                                            }
                                                            dataBean.setBookinfo(bookinfoBeans);
                                                            // Only adapter position 6 is redrawn, so the rest of
                                                            // the list is not rebound.
                                                            girlsAdapter.notifyItemChanged(6);
                                                        } else if (bookLikedBean.getCode() == 404) {
                                                            // A 404 response switches load-more off, so no
                                                            // further pages are requested.
                                                            bind.boysSmartRefreshLayout.setEnableLoadMore(false);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        like_page--;
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                                refreshLayout.finishLoadMore();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });

                }
            }

            @Override
            public void onError(Throwable e) {
                // On a failed home request only this toast appears; the liked request and the
                // adapter are never set up.
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Picks the next page for the clicked section and requests its replacement books. For example,
     * secid 16 moves page2 from 1 to 2 and sends page 2, while secids 15, 17, 18 and 19 keep their
     * own counts.
     */
    private void initHuanYipi(int secid) {
        if(secid==15){
            page=++page1;
        }else if(secid==16){
            page=++page2;
        }else if(secid==17){
            page=++page3;
        }else if(secid==18){
            page=++page4;
        }else if(secid==19){
            page=++page5;
        }
        Map<String, String> map = new HashMap<>();
        map.put("secid",secid+"");
        map.put("page",page+"");
        // As with the home request, the sign covers exactly the secid and page entries sent.
        String header = CreateSign.createSign(map, "secret");
        Map<String, String> headrmap = new HashMap<>();
        headrmap.put("sign", header);
        RetrofitHelper.getInstance(getActivity()).getServer().getHuanYiPiData(map, headrmap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<HuanYiPiBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HuanYiPiBean huanYiPiBean) {
                if (huanYiPiBean.getData() != null) {
                    List<HuanYiPiBean.DataBean> data = huanYiPiBean.getData();
                    // section is still null if the home request has not succeeded, and in that
                    // case the response is dropped.
                    if(section!=null&&data!=null){
                        for (HomePagerInfo.DataBean dataBean:section){
                            if(dataBean.getSecid()==secid){
                                for(HuanYiPiBean.DataBean newBook:data){
                                    HomePagerInfo.DataBean.BookinfoBean bookinfoBean = new HomePagerInfo.DataBean.BookinfoBean();
                                    bookinfoBean.setAuthor(newBook.getAuthor());
                                    bookinfoBean.setBookid(newBook.getBookid());
                                    bookinfoBean.setBookname(newBook.getBookname());
                                    bookinfoBean.setBriefintro(newBook.getBriefintro());
                                    bookinfoBean.setTags(newBook.getTags());
                                    bookinfoBean.setPic(newBook.getPic());
                                    // New books are added to the bookinfo field, the list
                                    // GButaClick cleared, and not through dataBean. The loop over
                                    // section only decides how many times the books are added:
                                    // once for each section with this secid.
                                    bookinfo.add(bookinfoBean);

                                }

                            }
                        }
                        // Hands the refilled list and the secid to the adapter. This runs only
                        // when both section and the response data are non-null.
                        girlsAdapter.setDataa(bookinfo,secid);
                    }


                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
