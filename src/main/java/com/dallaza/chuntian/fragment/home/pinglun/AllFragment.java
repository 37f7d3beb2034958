/*
 * Lists a book's comments page by page and lets a logged-in user post a comment and like or unlike
 * entries. initView reads bookid and userid from the arguments and calls initData. initData sends
 * a signed request for the page held in page, builds a new adapter over the returned list and
 * registers the like callbacks. Load-more then raises page and appends each further page to that
 * same list, while a successful post resets page to 1 and reloads. Every request's Disposable goes
 * into one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.dallaza.chuntian.fragment.home.pinglun;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.LikeBean;
import com.dallaza.chuntian.bean.PingLunBean;
import com.dallaza.chuntian.bean.TianjiaPingLunBean;
import com.dallaza.chuntian.databinding.FragmentAllBinding;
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

public class AllFragment extends BaseFragment {

    private FragmentAllBinding binding;
    /**
     * bookid and userid come from the arguments set by the host activity; commentText carries the
     * input text from the send button to initShowComment.
     */
    private String bookid,userid,commentText;

    private String uid;
    private int pagesize;
    /**
     * Page number sent to the server, starting at 1. Load-more raises it, a failed load-more
     * lowers it again, and a successful post resets it to 1.
     */
    private int page=1;

    /**
     * The same list object the adapter holds, so addAll here is seen by the adapter. It stays null
     * until a first page arrives, which load-more checks.
     */
    private List<PingLunBean.DataBean.CommentlistBean> commentlist;
    private LinearLayoutManager linearLayoutManager;

    private AllCommentAdapter allCommentAdapter;
    /**
     * Holds every request's Disposable; disposing them stops results from reaching a destroyed
     * view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void bindView(View contentView) {
        super.bindView(contentView);

        binding = FragmentAllBinding.bind(contentView);

        // Runs on every layout pass of the input's view tree, including those caused by the
        // keyboard, and picks one of two scroll positions.
        binding.allEdComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前界面可视部分
                binding.allLayout.getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = binding.allLayout.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - rect.bottom;

                // A hidden strip taller than 100 px is taken as the keyboard being open; anything
                // smaller scrolls the layout back to the top.
                if (heightDifference > 100) {
                    Log.v("hjb","不可视区域高度大于100，则键盘显示");
                    int[] location = new int[2];
                    binding.con.getLocationInWindow(location);
                    int bottom = location[1] + binding.con.getHeight();
                    // Scrolls just enough for the bottom of con to meet the keyboard's top.
                    // Example: con at y 1500, height 150, gives bottom 1650. With rect.bottom 1200
                    // that is a scroll of 450. location already moved up by the current scroll,
                    // which is added back so a later pass keeps the same position.
                    int scrollHeight = bottom - rect.bottom + binding.allLayout.getScrollY();
                    binding.allLayout.scrollTo(0, scrollHeight);
                }else {
                    binding.allLayout.scrollTo(0,0);
                }

            }
        });

        //评论点击事件
        binding.allCommentFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on each tap from the stored uid, where "0", also the default,
                // means logged out.
                SharedPreferences login_token = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE);
                String uid = login_token.getString("uid", "0");
                if (!"0".equals(uid)){
                    // An empty input sends nothing and shows no message.
                    if (binding.allEdComment.getText().toString().length()!=0){
                        // Stored in a field because initShowComment reads the text from
                        // commentText, not from a parameter.
                        commentText = binding.allEdComment.getText().toString();
                        // The logged-in user's uid, not the userid argument, is sent as the
                        // comment's author.
                        initShowComment(login_token.getString("uid","0"));
                    }
                }else {
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes everything added so far but leaves the container usable if the view is
        // created again.
        disposables.clear();
    }

    @Override
    protected void initView() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle arguments = getArguments();
        // Arguments must be set before the fragment starts; AllCommentActivity supplies both keys.
        bookid = arguments.getString("bookid");
        userid = arguments.getString("userid");

        initData();
    }

    /**
     * Requests whatever page currently holds. A post sets it back to page 1 first, so the reload
     * shows the new comment at the top.
     */
    private void initData() {
        // Load-more builds the same four fields. The sign is computed over this map and sent in a
        // second map under "sign".
        HashMap<String, String> pingLunBeanHashMap = new HashMap<>();
        pingLunBeanHashMap.put("bookid",bookid);
        pingLunBeanHashMap.put("userid",userid);
        pingLunBeanHashMap.put("flag","2");
        pingLunBeanHashMap.put("page",""+page);
        String sign = CreateSign.createSign(pingLunBeanHashMap, "secret");
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("sign",sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getPingLunAllData(pingLunBeanHashMap,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<PingLunBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PingLunBean pingLunBean) {
                        // A response without data leaves the list, adapter and callbacks as they
                        // were.
                        if (pingLunBean.getData()!=null){
                           pagesize = pingLunBean.getData().getPagesize();
                            commentlist = pingLunBean.getData().getCommentlist();
                            // Each load replaces the layout manager and adapter, so the list
                            // returns to the top and the earlier adapter and its callbacks are
                            // dropped.
                            binding.recycleAllFragment.setLayoutManager(new LinearLayoutManager(getActivity()));
                            allCommentAdapter = new AllCommentAdapter(commentlist, getActivity());
                            binding.recycleAllFragment.setAdapter(allCommentAdapter);
                            allCommentAdapter.notifyDataSetChanged();


                            //是否登陆
                            // uid is read once per load and captured by both callbacks. A login
                            // after this is seen only after the list reloads.
                            String uid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");

                            // The two callbacks send the same request except for flag, "1" to like
                            // and "2" to cancel. On a reply they update the row through doLike or
                            // doUnLike at the position the adapter passed.
                            allCommentAdapter.setPingLunLikeClickItem(new AllCommentAdapter.PingLunLikeClickItem() {
                                @Override
                                public void dianZanClickItem(int commentid,int pos) {
                                    if (!"0".equals(uid)){
                                        HashMap<String, String> likeMap = new HashMap<>();
                                        likeMap.put("userid",uid);
                                        likeMap.put("commentid",""+commentid);
                                        likeMap.put("flag","1");
                                        String likeSign = CreateSign.createSign(likeMap, "secret");
                                        HashMap<String, String> signMap = new HashMap<>();
                                        signMap.put("sign",likeSign);
                                        RetrofitHelper.getInstance(getActivity()).getServer().getLikeData(likeMap,signMap)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new Observer<LikeBean>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        disposables.add(d);
                                                    }

                                                    @Override
                                                    public void onNext(LikeBean likeBean) {
                                                        // Any reply counts as success because likeBean is
                                                        // not inspected; on error the entry's count and flag
                                                        // stay as they were.
                                                        allCommentAdapter.doLike(pos);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                    }else {
                                        // Runs when the uid captured at load time was "0", even if
                                        // the adapter saw a login at tap time; it opens the login
                                        // screen.
                                        startActivity(new Intent(getActivity(), AuthActivity.class));
                                    }
                                }

                                @Override
                                public void quxiaodianZanClickItem(int commentid,int pos) {
                                    if (!"0".equals(uid)){
                                        HashMap<String, String> likeMap = new HashMap<>();
                                        likeMap.put("userid",uid);
                                        likeMap.put("commentid",""+commentid);
                                        likeMap.put("flag","2");
                                        String likeSign = CreateSign.createSign(likeMap, "secret");
                                        HashMap<String, String> signMap = new HashMap<>();
                                        signMap.put("sign",likeSign);
                                        RetrofitHelper.getInstance(getActivity()).getServer().getLikeData(likeMap,signMap)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new Observer<LikeBean>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        disposables.add(d);
                                                    }

                                                    @Override
                                                    public void onNext(LikeBean likeBean) {
                                                        allCommentAdapter.doUnLike(pos);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Pull-to-refresh is off; only load-more at the bottom is active, again after a reload.
        binding.smartGengduo.setEnableRefresh(false);
        binding.smartGengduo.setEnableLoadMore(true);
        // Registered again on each initData call, and each call replaces the previous listener.
        binding.smartGengduo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a first page yet (its load failed) the pull loads page 1 instead.
                if (commentlist == null) {
                    initData();
                    // Ends the spinner at once, while the first-page request finishes on its own.
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page advances before the request and steps back after an error.
                page++;
                HashMap<String, String> pingLunBeanHashMap = new HashMap<>();
                pingLunBeanHashMap.put("bookid",bookid);
                pingLunBeanHashMap.put("userid",userid);
                pingLunBeanHashMap.put("flag","2");
                pingLunBeanHashMap.put("page",""+page);
                String sign = CreateSign.createSign(pingLunBeanHashMap, "secret");
                HashMap<String, String> signMap = new HashMap<>();
                signMap.put("sign",sign);
                RetrofitHelper.getInstance(getActivity()).getServer().getPingLunAllData(pingLunBeanHashMap,signMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new Observer<PingLunBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(PingLunBean pingLunBean) {
                                // stopLoad chooses the footer here because page is normally 2 or
                                // more after the increment.
                                stopLoad();
                                // Success needs both data and code 200. A 404 means no more pages,
                                // and load-more is turned off until the list reloads.
                                if (pingLunBean.getData()!=null&&pingLunBean.getCode()==200){
                                    // Example: if page 1 gave 10 entries and page 2 gives 10, the
                                    // shared list holds 20 and page stays 2.
                                    List<PingLunBean.DataBean.CommentlistBean> loadlist = pingLunBean.getData().getCommentlist();

                                    // Appends to the list the adapter shares, then builds a fresh
                                    // layout manager and adapter over it, which keeps the like callbacks.
                                    commentlist.addAll(loadlist);
                                    linearLayoutManager = new LinearLayoutManager(getActivity());
                                    binding.recycleAllFragment.setLayoutManager(linearLayoutManager);
                                    AllCommentAdapter.PingLunLikeClickItem likes = allCommentAdapter.pingLunLikeClickItem;
                                    allCommentAdapter = new AllCommentAdapter(commentlist, getActivity());
                                    allCommentAdapter.setPingLunLikeClickItem(likes);
                                    binding.recycleAllFragment.setAdapter(allCommentAdapter);
                                    allCommentAdapter.notifyDataSetChanged();
                                }else if (pingLunBean.getCode()==404){//加载完成
                                    showToast("已经加载到底了");
                                    binding.smartGengduo.setEnableLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                stopLoad();
                                // Example: if page 3 fails, page returns to 2 and the next pull
                                // asks for 3 again.
                                page--;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // Runs right after subscribing, so the spinner stops before the reply arrives;
                // stopLoad in the callbacks ends it again.
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Ends the indicator for the current page: page 1 uses the refresh header and later pages use
     * the load-more footer.
     */
    private void stopLoad(){
        if (page==1){
            binding.smartGengduo.finishRefresh();
        }else {
            binding.smartGengduo.finishLoadMore();
        }
    }

    /**
     * Sends commentText with the given uid as author for bookid, signed like the other requests. A
     * reply with code 200 and data reloads the list from page 1 and shows a success toast; any
     * other reply shows a toast about empty input. An error shows nothing.
     */
    private void initShowComment(String loginUid) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("bookid",bookid);
        stringHashMap.put("userid",loginUid);
        stringHashMap.put("details",commentText);
        String sign = CreateSign.createSign(stringHashMap, "secret");
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("sign",sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getTianJiaPingLun(stringHashMap,stringStringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TianjiaPingLunBean>() {
                    // Set only by a successful onNext; onComplete, which follows onNext, uses it
                    // to tell a successful post from a failed one.
                    private TianjiaPingLunBean.DataBean data;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TianjiaPingLunBean tianjiaPingLunBean) {
                        if (tianjiaPingLunBean.getCode()==200&&tianjiaPingLunBean.getData()!=null){
                            data = tianjiaPingLunBean.getData();
                            page = 1;
                            initData();
                            showToast("评论发送成功");
                        }else {
                            showToast("输入框内容不能为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // A failed post leaves data null, so the input keeps its text for another
                        // try.
                        if (data == null) return;
                        PingLunBean.DataBean.CommentlistBean commentlistBean = new PingLunBean.DataBean.CommentlistBean();
                        List<TianjiaPingLunBean.DataBean> list = new ArrayList<>();
                        list.add(data);
                        for (TianjiaPingLunBean.DataBean dataBean : list) {
                            commentlistBean.setUsername(dataBean.getUsername());
                            commentlistBean.setContent(dataBean.getContent());
                            commentlistBean.setDatcomment(dataBean.getDatcomment());
                            commentlistBean.setPic(dataBean.getPic());
                            commentlistBean.setCommentid(dataBean.getCommentid());
                            commentlistBean.setLikedcount(dataBean.getLikedcount());
                            commentlistBean.setUserid(dataBean.getUserid());
                        }
                        List<PingLunBean.DataBean.CommentlistBean> mlist = new ArrayList<>();
                        mlist.add(commentlistBean);
                        allCommentAdapter = new AllCommentAdapter(mlist, getActivity());
                        allCommentAdapter.notifyDataSetChanged();
                        initData();
                        // Clearing the input comes last, after a successful post only.
                        binding.allEdComment.setText("");
                    }

                });
    }

}
