/*
 * Shows a book's comments in a paged list, lets a logged-in user like, unlike and post comments,
 * and scrolls the input area above the soft keyboard. bindView adds a layout listener that
 * measures the keyboard from the visible window frame. initView reads bookid and userid from the
 * arguments, wires the post button and calls initData. initData fetches page 1, builds the adapter
 * and like callbacks, and sets up load-more, which fetches later pages up to pagesize and appends
 * them. Each request sends its parameters with a signature built from them, and each subscription
 * goes into disposables, which onDestroyView clears.
 */
package com.dallaza.chuntian.fragment.home.pinglun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.LikeBean;
import com.dallaza.chuntian.bean.PingLunBean;
import com.dallaza.chuntian.bean.TianjiaPingLunBean;
import com.dallaza.chuntian.databinding.FragmentHotBinding;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.util.CreateSign;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.t.y.mvp.base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotFragment extends BaseFragment {

    /**
     * View binding created in bindView; initView and every callback reach views through it, so
     * bindView must have run first.
     */
    private FragmentHotBinding bind;
    /**
     * Rows shown by the adapter; null until the first page arrives, then grown in place by
     * load-more and replaced by each reload.
     */
    private List<PingLunBean.DataBean.CommentlistBean> commentlist;
    private AllCommentAdapter allCommentAdapter;
    /**
     * Last page requested, counted from 1; load-more increments it before checking, and a failed
     * load takes it back.
     */
    private int page = 1;
    /**
     * Page count from the first page's reply; load-more stops once page passes it. Until that
     * reply it is 0, so a pull then gives page 2 > 0 and goes straight to the finished branch.
     */
    private int pagesize;
    /**
     * Kept so load-more can reapply it and the scroll listener can ask it for the last visible
     * position.
     */
    private LinearLayoutManager linearLayoutManager;
    private String bookid;
    private String userid;
    /**
     * Comment text captured on the post tap and sent by initShowComment.
     */
    private String ed_text;
    /**
     * Collects every request's subscription so they can all be cancelled together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        // Runs on every layout pass of the tree, so each keyboard show or hide recomputes the
        // scroll.
        bind = FragmentHotBinding.bind(view);
        //当输入框发生改变 输入框弹起
        bind.allEdComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect r = new Rect();
                // r.bottom is the bottom of the visible area; with the keyboard up it sits above
                // the root view's bottom by the keyboard height.
                bind.hotLayout.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = bind.hotLayout.getRootView().getHeight();
                //此处就是键盘的高度
                int keyboardHeight = screenHeight - r.bottom;

                // Gaps of 100 px or less count as no keyboard; e.g. root height 2000 and r.bottom
                // 1200 give 800, so the keyboard counts as shown.
                if (keyboardHeight > 100) {
                    //如果不可视区域高度大于100，则键盘显示
                    Log.v("hjb", "不可视区域高度大于100，则键盘显示");
                    int[] location = new int[2];
                    // location[1] is the top of con in window coordinates, already moved up by the
                    // current scroll, which is added back. With top 1700, height 150 and r.bottom
                    // 1200, the scroll is 650, which puts con's bottom on the keyboard's top edge.
                    bind.con.getLocationInWindow(location);
                    //弹起键盘后，屏幕需要滑动的距离
                    int srollHeight = (location[1] + bind.con.getHeight()) - r.bottom + bind.hotLayout.getScrollY();
                    //将视图滑动，使输入区域位于键盘上方
                    bind.hotLayout.scrollTo(0, srollHeight);
                } else {
                    //不可视区域小于100，则键盘隐藏
                    bind.hotLayout.scrollTo(0, 0);
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes all pending requests so no callback touches bind after the view is gone,
        // and the container can still take new ones if the view is recreated.
        disposables.clear();
    }


    /**
     * Needs fragment arguments; without a Bundle the getString calls below throw, and a missing
     * key gives null.
     */
    @Override
    protected void initView() {
        //全屏
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle arguments = getArguments();
        bookid = arguments.getString("bookid");
        // The argument userid is used only until the post or like handlers overwrite it with the
        // stored uid; later loads sign with that value.
        userid = arguments.getString("userid");
        //评论点击事件
        bind.allCommentFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting is gated on a stored "uid" in the "login_token" preferences, and posts
                // as that uid.
                String user_id = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid",null);
                if (user_id!= null){
                    userid = user_id;
                    // Only zero-length text is rejected; text made of spaces is still posted.
                    if (bind.allEdComment.getText().toString().length() != 0){
                        ed_text = bind.allEdComment.getText().toString();
                        // initShowComment tells the outcome once the server replies.
                        initShowComment();
                    }else {
                        showToast("输入框内容不能为空");
                    }
                }else {
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                }
            }
        });
        // Starts the first page load; paging setup happens inside initData as well.
        initData();
    }

    /**
     * Loads page 1 into a fresh adapter, then sets up load-more. It runs at start and again after
     * each post reply, each time replacing the load-more listener and turning load-more back on.
     */
    private void initData() {
        //全部评论展示
        HashMap<String, String> params = new HashMap<>();
        params.put("bookid", bookid);
        params.put("userid", userid);
        params.put("flag", "3");
        // Always page 1 here, whatever the page field holds; callers reset page to 1 to match.
        params.put("page", "1");
        // The signature is computed over exactly these query parameters and sent as its own map.
        String createSign = CreateSign.createSign(params, "secret");
        HashMap<String, String> param = new HashMap<>();
        param.put("sign", createSign);
        RetrofitHelper.getInstance(getActivity()).getServer().getPingLunAllData(params, param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<PingLunBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull PingLunBean pingLunBean) {
                        // Only a 200 reply with data replaces the list; any other reply or an
                        // error leaves the screen as it was.
                        if (pingLunBean.getCode() == 200 && pingLunBean.getData() != null) {
                            pagesize = pingLunBean.getData().getPagesize();
                            commentlist = pingLunBean.getData().getCommentlist();
                            // A new layout manager per load is stored so load-more and the scroll
                            // listener use the one attached now.
                            linearLayoutManager = new LinearLayoutManager(getActivity());
                            bind.recycleAllFragment.setLayoutManager(linearLayoutManager);
                            allCommentAdapter = new AllCommentAdapter(commentlist, getActivity());
                            bind.recycleAllFragment.setAdapter(allCommentAdapter);
                            // The adapter reports the tapped comment's id and its row position;
                            // both handlers send the same request shape and differ only in flag
                            // and adapter update.
                            allCommentAdapter.setPingLunLikeClickItem(new AllCommentAdapter.PingLunLikeClickItem() {
                                @Override
                                public void dianZanClickItem(int commentId, int pos) {
                                    // The stored uid is read on each tap; "0" means no logged-in
                                    // user, so the login screen opens instead of sending the request.
                                    userid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                                    if(!"0".equals(userid)){
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("userid", userid);
                                        params.put("commentid", commentId + "");
                                        // flag 1 asks for a like here, flag 2 below for an unlike,
                                        // both over getLikeData.
                                        params.put("flag", "1");
                                        String createSign = CreateSign.createSign(params, "secret");
                                        HashMap<String, String> param = new HashMap<>();
                                        param.put("sign", createSign);
                                        RetrofitHelper.getInstance(getActivity()).getServer().getLikeData(params, param).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new Observer<LikeBean>() {
                                                    @Override
                                                    public void onSubscribe(@NonNull Disposable d) {
                                                        disposables.add(d);
                                                    }

                                                    @Override
                                                    public void onNext(@NonNull LikeBean likeBean) {
                                                        // The row changes on any reply, whatever its
                                                        // content; a failed request leaves the row
                                                        // unchanged.
                                                        allCommentAdapter.doLike(pos);
                                                    }

                                                    @Override
                                                    public void onError(@NonNull Throwable e) {
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                    }
                                                });
                                    }else {
                                        startActivity(new Intent(getActivity(), AuthActivity.class));
                                    }
                                }

                                @Override
                                public void quxiaodianZanClickItem(int commentId, int pos) {
                                    // Reads the stored uid the same way as the like handler, with
                                    // "0" sending the user to login.
                                    userid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                                    if(!"0".equals(userid)){
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("userid", userid);
                                        params.put("commentid", commentId + "");
                                        params.put("flag", "2");
                                        String createSign = CreateSign.createSign(params, "secret");
                                        HashMap<String, String> param = new HashMap<>();
                                        param.put("sign", createSign);
                                        RetrofitHelper.getInstance(getActivity()).getServer().getLikeData(params, param).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new Observer<LikeBean>() {
                                                    @Override
                                                    public void onSubscribe(@NonNull Disposable d) {
                                                        disposables.add(d);
                                                    }

                                                    @Override
                                                    public void onNext(@NonNull LikeBean likeBean) {
                                                        // Mirrors doLike: the row is updated only after a
                                                        // reply arrives.
                                                        allCommentAdapter.doUnLike(pos);
                                                    }

                                                    @Override
                                                    public void onError(@NonNull Throwable e) {
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                    }
                                                });
                                    }else {
                                        startActivity(new Intent(getActivity(), AuthActivity.class));
                                    }
                                }
                            });
                        }
                    }

                    // A failed first load leaves the previous list in place, or an empty view at
                    // start.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Pull-to-refresh is off, so only pull-up loading drives paging, again after a reload.
        bind.smartGengduo.setEnableRefresh(false);
        // Re-enabled on every initData call, so a reload after posting can page again after
        // loading had been switched off.
        bind.smartGengduo.setEnableLoadMore(true);
        //上拉加载更多
        bind.smartGengduo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the check; with pagesize 3, two pulls fetch pages 2 and
                // 3, and the third pull gives 4 > 3 and ends loading.
                page++;
                if (page <= pagesize) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("bookid", bookid);
                    params.put("userid", userid);
                    params.put("flag", "3");
                    params.put("page", page + "");
                    // Same signed query as the first load, with only the page number changed.
                    String createSign = CreateSign.createSign(params, "secret");
                    HashMap<String, String> param = new HashMap<>();
                    param.put("sign", createSign);
                    RetrofitHelper.getInstance(getActivity()).getServer().getPingLunAllData(params, param).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new Observer<PingLunBean>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onNext(@NonNull PingLunBean pingLunBean) {

                                    // page is at least 2 here, so stopLoad ends the load-more
                                    // indicator.
                                    stopLoad();

                                    // Unlike the first load, the reply code is not checked; any
                                    // reply with data is appended.
                                    if (pingLunBean.getData() != null) {
                                        List<PingLunBean.DataBean.CommentlistBean> newCommentList = pingLunBean.getData().getCommentlist();
                                        // The first page must have loaded first, because
                                        // commentlist is null until then. New items are appended
                                        // to the same list in place. The stored layout manager,
                                        // the like callbacks and the scroll position stay.
                                        commentlist.addAll(newCommentList);
                                        bind.recycleAllFragment.setLayoutManager(linearLayoutManager);
                                        // The listener is read from the old adapter before it is
                                        // replaced, so taps on the new adapter still reach the
                                        // like handlers built in the first load.
                                        AllCommentAdapter.PingLunLikeClickItem likes = allCommentAdapter.pingLunLikeClickItem;
                                        allCommentAdapter = new AllCommentAdapter(commentlist, getActivity());
                                        allCommentAdapter.setPingLunLikeClickItem(likes);
                                        // With false, RecyclerView keeps its current item views
                                        // for reuse, which holds because both adapters are the
                                        // same class and build the same rows.
                                        bind.recycleAllFragment.swapAdapter(allCommentAdapter, false);
                                        // Rebinds every row against the grown list.
                                        allCommentAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    stopLoad();
                                    // Undoing the increment makes the next pull ask for the same
                                    // page again.
                                    page--;
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // Once the last page has passed, loading is finished and switched off, and the
                    // bottom line is shown.
                    refreshLayout.finishLoadMore();
                    // With load-more off, no further pull reaches this branch until initData turns
                    // it back on, so it adds the scroll listener once per loading cycle.
                    bind.smartGengduo.setEnableLoadMore(false);
                    bind.xian.setVisibility(View.VISIBLE);
                    // isSlidingToLast keeps the direction of the latest scroll step. When
                    // scrolling stops, the line shows if that step went toward the end and the
                    // last row is visible, and hides if it went back. Otherwise it is left as it
                    // is.
                    bind.recycleAllFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        boolean isSlidingToLast = false;

                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            //停止滑动时，若上滑到最后一个条目则显示底线，否则在下滑时隐藏
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                //获取最后一个条目的位置
                                if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && isSlidingToLast) {
                                    if (commentlist != null) {
                                        bind.xian.setVisibility(View.VISIBLE);
                                    }
                                } else if (!isSlidingToLast) {
                                    bind.xian.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            //判读当前是上滑还是下滑，上滑dy为正
                            if (dy > 0) {
                                isSlidingToLast = true;
                            } else {
                                // A step with dy of 0 counts as not sliding toward the end.
                                isSlidingToLast = false;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 结束刷新或加载更多
     */
    private void stopLoad() {
        // page 1 means the pending action is a refresh, any other value a load-more; here it is
        // called only from load-more, where page is at least 2.
        if (page == 1) {
            bind.smartGengduo.finishRefresh();
        } else {
            bind.smartGengduo.finishLoadMore();
        }
    }

    /**
     * 评论后展示评论列表
     */
    private void initShowComment() {
        // Posts ed_text signed together with bookid and userid, which the post button has set to
        // the stored uid.
        HashMap<String, String> params = new HashMap<>();
        params.put("bookid", bookid);
        params.put("userid", userid);
        // details carries the text captured on the post tap; the signature covers it along with
        // bookid and userid.
        params.put("details", ed_text);
        String createSign = CreateSign.createSign(params, "secret");
        HashMap<String, String> param = new HashMap<>();
        param.put("sign", createSign);
        RetrofitHelper.getInstance(getActivity()).getServer().getTianJiaPingLun(params, param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<TianjiaPingLunBean>() {
            // Holds the reply's comment body from onNext until onComplete reads it.
            private TianjiaPingLunBean.DataBean data;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull TianjiaPingLunBean tianjiaPingLunBean) {
                // Each reply sets page back to 1 and reloads the first page, so load-more goes on
                // from page 2.
                showToast(tianjiaPingLunBean.getCode() == 200 ? "评论发送成功" : "评论发送失败");
                // The toast depends only on code, but the list is reloaded after any reply.
                data = tianjiaPingLunBean.getData();
                page = 1;
                initData();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the input keeps its text, since clearing happens only in onComplete.
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {
                // A reply without data stops here, so the input also keeps its text.
                if (data == null) return;
                PingLunBean.DataBean.CommentlistBean allData = new PingLunBean.DataBean.CommentlistBean();
                List<TianjiaPingLunBean.DataBean> mList = new ArrayList<>();
                mList.add(data);
                // The list holds the single reply item, so the loop runs once and copies its
                // fields into a list-row bean.
                for (TianjiaPingLunBean.DataBean dataBean : mList) {
                    allData.setUsername(dataBean.getUsername());
                    allData.setContent(dataBean.getContent());
                    allData.setDatcomment(dataBean.getDatcomment());
                    allData.setPic(dataBean.getPic());
                    allData.setCommentid(dataBean.getCommentid());
                    allData.setLikedcount(dataBean.getLikedcount());
                    allData.setUserid(dataBean.getUserid());
                }
                List<PingLunBean.DataBean.CommentlistBean> allCommentPingLunBeans = new ArrayList<>();
                allCommentPingLunBeans.add(allData);
                allCommentAdapter = new AllCommentAdapter(allCommentPingLunBeans, getActivity());
                allCommentAdapter.notifyDataSetChanged();
                // This is a second page-1 request, after the one started in onNext.
                initData();
                // The input is cleared only after a reply with data has completed.
                bind.allEdComment.setText("");
            }
        });
    }
}
