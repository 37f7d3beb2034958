/*
 * Shows one book's detail page and the actions around it, keyed by the "bookid" string taken from
 * the launching intent. Every server call builds a parameter map, computes a signature over it
 * with CreateSign, sends the signature in a second map, runs on an io thread and handles the
 * result on the main thread. The details response fills the views, stores the book in the `data`
 * field and installs the click handlers that read it: read, table of contents, intro toggle,
 * bookshelf toggle and reward list. Comments and recommendations are loaded by ininPinglun, which
 * runs from initView and again on every onResume. Login state is the "uid" string in the
 * "login_token" preferences; "0" means logged out, and actions that need a user open AuthActivity
 * instead.
 */
package com.dallaza.chuntian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dallaza.chuntian.adapter.CaiXiHuanAdapter;
import com.dallaza.chuntian.adapter.PingLunAdapter;
import com.dallaza.chuntian.bean.BookShelfAddBean;
import com.dallaza.chuntian.bean.BookShelfDeleteBean;
import com.dallaza.chuntian.bean.CaiXiHuanBean;
import com.dallaza.chuntian.bean.DetailsBean;
import com.dallaza.chuntian.bean.LikeBean;
import com.dallaza.chuntian.bean.MuLuBean;
import com.dallaza.chuntian.bean.XiangQingPingLunBean;
import com.dallaza.chuntian.databinding.ActivityDetailsBinding;
import com.dallaza.chuntian.fragment.home.dashang.DaShangBangActivity;
import com.dallaza.chuntian.fragment.home.mulu.MuLuActivity;
import com.dallaza.chuntian.fragment.home.pinglun.AllCommentActivity;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.model.ReadHis;
import com.dallaza.chuntian.model.bean.BookChapterBean;
import com.dallaza.chuntian.model.bean.CollBookBean;
import com.dallaza.chuntian.model.bean.DownloadTaskBean;
import com.dallaza.chuntian.model.local.BookRepository;
import com.dallaza.chuntian.ui.activity.DownloadActivity;
import com.dallaza.chuntian.ui.activity.ReadActivity;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.util.TTAdManagerHolder;
import com.dallaza.chuntian.utils.SharedPreUtils;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose state is filled in asynchronously: each field below stays at its initial value
 * until the matching network response arrives, so handlers that read them can see older or empty
 * values if they run before the reply.
 */
public class DetailsActivity extends BaseActivity {
    /**
     * Set in bindingView from the inflated layout; every view in this class is reached through it,
     * so it must be bound before initView or any response touches the UI.
     */
    private ActivityDetailsBinding binding;
    private TTAdNative mTTAdNative;
    /**
     * First ad from the last successful banner load; it is rendered, its view is placed in the ad
     * container, and it is destroyed in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Taken just before render so onRenderSuccess can log how many milliseconds rendering took.
     */
    private long startTime;
    private final int PAGE_NUMBER = 100;
    /**
     * Read once in initView; getStringExtra gives null when the intent lacks the extra, and that
     * null is then put into every request map and preference key built here.
     */
    private String bookid;
    private UMShareListener umShareListener;
    /**
     * Shared user id written by dianZanClickItem and initJiaRuBookShelf; the other handlers read
     * preferences into locals instead, so this field reflects only the last of those two calls.
     */
    private String uid;
    /**
     * Null until a details reply with code 200 arrives; the handlers that dereference it are only
     * installed inside that reply, and it is replaced each time initData runs again.
     */
    private DetailsBean.DataBean data;
    private PingLunAdapter pingLunAdapter;
    /**
     * Comment items of the latest comments reply; the like and unlike callbacks edit these objects
     * in place and then tell the adapter to redraw.
     */
    private List<XiangQingPingLunBean.DataBean.CommentlistBean> commentlist;
    /**
     * Recommendation list from the latest reply, set in onNext and handed to a new adapter in
     * onComplete.
     */
    private List<CaiXiHuanBean.DataBean> caiXiHuanList;
    /**
     * Becomes true on the first active-download callback of a download-type ad and is never reset
     * for the life of the activity.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Starts empty and is set from the details reply, so a download task or share set up before
     * that reply arrives carries an empty title.
     */
    private String bookName ="" ;


    /**
     * Keeps the base class binding step and adds the generated view binding for this layout.
     */
    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityDetailsBinding.bind(view);
    }

    /**
     * Reloads comments and recommendations every time the screen returns to the foreground, so
     * counts and likes changed on other screens are shown; also resumes the MobclickAgent session,
     * paired with onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ininPinglun();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    /**
     * Layout that the base class inflates and passes to bindingView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * Sets up the page: restores the status bar, reads the book id, decides on the ad, then starts
     * three independent requests whose replies may come back in any order.
     */
    @Override
    protected void initView() {
        // Clears FLAG_FULLSCREEN so this page shows the status bar even if the window had it set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bookid = getIntent().getStringExtra("bookid");
        // The "adv" flag in "close_adv" defaults to "0" when absent; "1" loads a banner, "0" hides
        // the container, and any other value does neither, leaving the container as the layout
        // defines it.
        String adv_tag = getSharedPreferences("close_adv", Context.MODE_PRIVATE).getString("adv", "0");
        if(adv_tag.equals("1")){
            // The ad loader must exist before initAdvertising, which calls loadBannerExpressAd on
            // it without a null check.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            initAdvertising();
        }else if(adv_tag.equals("0")){
            binding.expressContainer.setVisibility(View.GONE);
        }
        // Details, comments and the download button are set up after the ad decision; none of them
        // waits for the others, and onResume will request the comments a second time.
        initData();
        ininPinglun();
        initDownLoad();
        // Back button just closes this activity, returning to whatever screen launched it.
        binding.detailsFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Requests banner express ads at 300x130 dp with up to three results; only the first one
     * returned is ever shown.
     */
    private void initAdvertising() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setNativeAdType(2)
                .setExpressViewAcceptedSize(300, 130)//期望广告view的宽、高，单位dp
                .build();
        // Load failures reach the empty onError, so no ad appears and the container keeps its
        // layout state.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {


            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result or a null first element ends here with nothing rendered, so the
                // page simply has no banner.
                if (ads.size() == 0 || ads.get(0) == null) {
                    return;
                }
                mTTAd = ads.get(0);
                // The carousel interval is given in milliseconds, so 30 * 1000 is a 30000 ms
                // rotation.
                mTTAd.setSlideIntervalTime(30 * 1000);//设置轮播
                // The interaction listener is attached before render so that onRenderSuccess,
                // which inserts the view, is not missed.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                if (mTTAd != null) {
                    mTTAd.render();
                }

            }
        });
    }

    /**
     * Wires the ad's callbacks: a successful render places the ad view on the page, a failed
     * render is only logged, and for download-type ads a download listener is also attached.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            // Render failures leave the container unchanged; only the code and message go to the
            // verbose log under tag "details_code".
            @Override
            public void onRenderFail(View view, String msg, int code) {

                Log.v("details_code", "code" + code + "msg" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Logs elapsed milliseconds since startTime, e.g. started at 1000 and finished at
                // 1450 logs "render suc:450".
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                binding.expressContainer.removeAllViews();
                // The container is emptied first, so a later render (such as a carousel change)
                // replaces the old view instead of stacking another one.
                binding.expressContainer.addView(view);
            }
        });
        // 仅下载类广告设置下载监听
        if (ad.getInteractionType() != 4) {
            // For every other interaction type the method ends here, so those ads get the
            // interaction listener only.
            return;
        }
        // All download callbacks except onDownloadActive are empty; that one only records the
        // first active download in the flag.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    //详情页下载
    private void initDownLoad() {
        // Tap handler: a logged-in user gets a chapter-list request whose first page feeds a
        // download task; a logged-out user is sent to AuthActivity.
        binding.detailsXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so a login done after the page opened is seen here.
                String uid= getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                // "0" is compared first as a literal so a null uid does not throw; both "0" and
                // null take the login branch.
                if (!"0".equals(uid) && uid != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("bookid", bookid);
                    // Asks for page 1 of the chapter list with type "1" and order "1"; only
                    // chapters on this first page can end up in the task.
                    map.put("page", 1+"");
                    map.put("type", "1");
                    map.put("order", "1");
                    map.put("userid", uid);
                    // The signature is computed over exactly these five entries, so adding or
                    // changing a parameter after this line would send values that the signature
                    // does not cover.
                    String sign = CreateSign.createSign(map, "secret");
                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    stringStringHashMap.put("sign", sign);
                    RetrofitHelper.getInstance(DetailsActivity.this).getServer().getMuluData(map,stringStringHashMap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new Observer<MuLuBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(MuLuBean muLuBean) {
                                    // Built only from a reply with code 200 and non-null data; any
                                    // other reply falls through with no task, no screen change and
                                    // no message.
                                    List<BookChapterBean> beanList = new ArrayList<>();
                                    if (muLuBean.getCode() == 200 && muLuBean.getData() != null) {
                                        List<MuLuBean.DataBean.ChapterBean> chapter = muLuBean.getData().getChapter();
                                        // k counts chapters already added: with 35 chapters the
                                        // loop stops after the 20th, with 7 it stops after the
                                        // 7th, when k equals the list size.
                                        int k=0;
                                        for (MuLuBean.DataBean.ChapterBean chapterBean : chapter) {
                                            BookChapterBean bookChapterBean = new BookChapterBean();
                                            bookChapterBean.setTitle(chapterBean.getTitle());
                                            // Links take the form
                                            // bookId/<bookid>/chapterId/<chapterid>, e.g. book 12
                                            // chapter 345 gives "bookId/12/chapterId/345".
                                            bookChapterBean.setLink(String.format("bookId/%s/chapterId/%s", bookid,
                                                    chapterBean.getChapterid()));
                                            // These four fields are fixed here and not taken from
                                            // the reply: readable, vip 0, price 5.
                                            bookChapterBean.setUnreadble(false);
                                            bookChapterBean.setVip(0);
                                            bookChapterBean.setPrice(5);
                                            beanList.add(bookChapterBean);
                                            // 最多取前 20 章
                                            if ((++k == 20) || (k == chapter.size())) {
                                                break;
                                            }
                                        }
                                        // An empty chapter list still yields a task with no
                                        // chapters, and it is posted and the screen opened all the
                                        // same.
                                        DownloadTaskBean task = new DownloadTaskBean();
                                        task.setTaskName(bookName);
                                        task.setBookId(bookid);
                                        task.setBookChapters(beanList);
                                        // Set to the number of chapters copied, so 20 for a long
                                        // book or 7 for a seven-chapter one.
                                        task.setLastChapter(beanList.size());
                                        // 加入缓存队列
                                        RxBus.getInstance().post(task);
                                        // Posting comes first so the download screen can pick up
                                        // the task when it opens.
                                        startActivity(new Intent(DetailsActivity.this, DownloadActivity.class));



                                    }
                                }

                                // A failed request ends here silently; the user stays on this page
                                // with no feedback.
                                @Override
                                public void onError(Throwable e) {




                                }

                                @Override
                                public void onComplete() {


                                }
                            });
                } else {
                    // Logged-out taps open the login screen and send no request.
                    startActivity(new Intent(DetailsActivity.this, AuthActivity.class));
                }

            }
        });
    }

    /**
     * Requests the book details with the book id and current uid ("0" when logged out); runs from
     * initView and again after each bookshelf change so islike and the icon stay current.
     */
    private void initData() {
        String uid= getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        HashMap<String, String> map = new HashMap<>();
        map.put("bookid", bookid);
        map.put("userid", uid);
        // The signature covers only bookid and userid, matching the two entries sent.
        String sign = CreateSign.createSign(map, "secret");
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("sign", sign);
        RetrofitHelper.getInstance(this).getServer().getDetailsData(map,stringStringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<DetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DetailsBean detailsBean) {
                        // Nothing on the page changes unless the code is 200 with data; each
                        // successful run overwrites the views and replaces every listener
                        // installed below.
                        if (detailsBean.getCode() == 200 && detailsBean.getData() != null) {
                            data = detailsBean.getData();
                            bookName = data.getBookname();
                            // Share setup needs the book name, so it waits for this reply; until
                            // then the share button has no listener.
                            initShare(bookid, bookName);
                            binding.detailsBookName.setText(data.getBookname());
                            binding.detailsBookZuozhe.setText(data.getAuthor());
                            binding.detailsBookSize.setText(data.getWords());
                            binding.detailsBookTags.setText(data.getTags());
                            binding.detailsBookJianjieSuo.setText(data.getBriefintro());
                            binding.detailsBookZhangjie.setText(data.getChapter_title());
                            // Glide.with rejects a destroyed activity, so the cover is loaded only
                            // while the screen is still alive.
                            if (DetailsActivity.this != null && !DetailsActivity.this.isDestroyed()) {
                                RequestOptions options = new RequestOptions();
                                // Rounds the cover corners with a 20-pixel radius and shows the
                                // fengmian drawable if the image fails to load.
                                options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                                Glide.with(DetailsActivity.this).load(data.getPic())
                                        .error(R.drawable.fengmian)
                                        .apply(options)
                                        .into(binding.detailsBookImg);
                            }

                            // The update time is shown only when there is a latest chapter;
                            // otherwise the field is cleared.
                            if (data.getChapter_title() == null) {
                                binding.detailsGengxinTime.setText(null);
                            } else {
                                binding.detailsGengxinTime.setText(data.getChapter_create_time());

                            }

                            // Progress 0 means the serial label and 1 the finished label; any
                            // other value leaves the label as the layout or the previous reply set
                            // it.
                            if (data.getProgress() == 0) {
                                binding.detailsLianzaibiaoqian.setText("连载");
                            } else if (data.getProgress() == 1) {
                                binding.detailsLianzaibiaoqian.setText("完结");
                            }
                            // Stores progress under a key built from the book id, e.g. book 123
                            // finished saves "1" under "details_type_123_".
                            SharedPreUtils.getInstance().putString("details_type_"+bookid+"_",""+data.getProgress());

                            // Without a latest chapter title the chapter line gets no listener, so
                            // tapping it does nothing.
                            if (data.getChapter_title() != null) {
                                binding.detailsBookZhangjie.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Opens the table of contents for page 1 and type "1",
                                        // passing the uid read at tap time plus name and cover
                                        // from the current data.
                                        String uid= getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                                        Intent intent = new Intent(DetailsActivity.this, MuLuActivity.class);
                                        intent.putExtra("bookid", bookid);
                                        intent.putExtra("page", 1 + "");
                                        intent.putExtra("type", "1");
                                        intent.putExtra("userid", uid);
                                        intent.putExtra("bookname", data.getBookname());
                                        intent.putExtra("bookimg", data.getPic());
                                        startActivity(intent);

                                    }
                                });
                            }

                            // Expand and collapse swap which of the two buttons is visible; expand
                            // lets the intro wrap to many lines, and collapse fixes it to 3 lines.
                            binding.detailsJianjieZhankai.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    binding.detailsJianjieSohuqi.setVisibility(View.VISIBLE);
                                    binding.detailsJianjieZhankai.setVisibility(View.GONE);
                                    binding.detailsBookJianjieSuo.setSingleLine(false); //设置TextView为多行
                                }
                            });
                            binding.detailsJianjieSohuqi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    binding.detailsJianjieSohuqi.setVisibility(View.GONE);
                                    binding.detailsJianjieZhankai.setVisibility(View.VISIBLE);
                                    binding.detailsBookJianjieSuo.setLines(3);
                                }
                            });
                            // Read button: resumes from the stored reading record for this book if
                            // one exists, otherwise opens the reader at the book's latest chapter.
                            binding.detailsRead.setOnClickListener(new View.OnClickListener() {
                                // Fields of the listener object, which lives as long as it stays
                                // installed; a record found on one tap is kept and reused on later
                                // taps.
                                private ReadHis readHis;
                                private String chaptertitle;
                                @Override
                                public void onClick(View view) {

                                    //查询阅读记录，有记录则从上次阅读的位置继续阅读
                                    List<ReadHis> readHisList = BookRepository.getInstance().getBookRecords();
                                    for (int i = 0; i < readHisList.size(); i++) {
                                        if(readHisList.get(i).getBookid()==data.getBookid()){
                                            if(readHisList.get(i)!=null){
                                                readHis = readHisList.get(i);
                                            }
                                        }
                                    }
                                    // With a record, the reader gets a book built from the
                                    // record's id, title and cover, with the record's chapter
                                    // position passed as "pos"; the remaining constructor fields
                                    // are fixed values.
                                    if (readHis != null) {
                                        if(readHis.getBookid()==data.getBookid()){
                                            //跳转
                                            Intent i = new Intent(DetailsActivity.this, ReadActivity.class);
                                            CollBookBean collBookBean = new CollBookBean(readHis.getBookid()+"", readHis.getTitle(), "", "。", readHis.getCover(), true,0,0.00,"0","0",0,"0",false,false);
                                            i.putExtra(ReadActivity.EXTRA_IS_COLLECTED, false);
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("bookinfo", collBookBean);
                                            i.putExtra(ReadActivity.EXTRA_COLL_BOOK, bundle);
                                            i.putExtra("pos",readHis.getChapterpos());
                                            startActivity(i);

                                        }
                                    }else{

                                        // With no record, the latest chapter title becomes the
                                        // book's last-chapter text, or the "暂无最新章节" text when the
                                        // server gave none.
                                        if ((chaptertitle = data.getChapter_title()) == null)
                                            chaptertitle="暂无最新章节";
                                        Intent i = new Intent(DetailsActivity.this, ReadActivity.class);
                                        CollBookBean collBookBean = new CollBookBean(data.getBookid()+"", data.getBookname(), "", "。", data.getPic(), true,0,0.00,"0","0",0,chaptertitle,false,false);
                                        i.putExtra(ReadActivity.EXTRA_IS_COLLECTED, false);
                                        // The chapter id is passed as a string, so the reader
                                        // receives the latest chapter id from this reply.
                                        i.putExtra("chapters_id", data.getChapter_id()+"");
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("bookinfo", collBookBean);
                                        i.putExtra(ReadActivity.EXTRA_COLL_BOOK, bundle);
                                        startActivity(i);
                                    }

                                }
                            });
                            // islike 1 shows the filled icon and 2 the normal one; other values
                            // leave whatever icon is already there.
                            int islike = data.getIslike();
                            if (islike == 1) {
                                binding.detailsImgTwo.setImageResource(R.drawable.support);
                            } else if (islike == 2) {
                                binding.detailsImgTwo.setImageResource(R.drawable.support_normal);
                            }

                            // Bookshelf toggle: reads islike from the current data at tap time; 1
                            // removes the book, 2 adds it, and each success reloads details so the
                            // next tap sees the new state.
                            binding.detailsImgTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String uid= getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                                    // Logged-out taps go to the login screen; other islike values
                                    // do nothing.
                                    if (!"0".equals(uid)) {
                                        int islike = data.getIslike();
                                        if (islike == 1) {
                                            initUnfavorite(bookid, uid);
                                        } else if (islike == 2) {
                                            initJiaRuBookShelf();
                                        }

                                    } else {
                                        startActivity(new Intent(DetailsActivity.this, AuthActivity.class));
                                    }

                                }
                            });
                            // Opens the reward list for this book with book_type "1"; needs no
                            // login.
                            binding.detailsImgOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(DetailsActivity.this, DaShangBangActivity.class);
                                    intent.putExtra("bookid", bookid);
                                    intent.putExtra("book_type", "1");
                                    startActivity(intent);
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the details request is shown as a toast with the
                        // throwable's message.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts two independent requests: the first page of comments (flag 1, page 1) and the
     * recommendation list for the same book.
     */
    private void ininPinglun() {
        String uid= getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        HashMap<String, String> map = new HashMap<>();
        map.put("bookid", bookid);
        map.put("userid", uid);
        map.put("flag", 1 + "");
        map.put("page", 1 + "");
        // This signature covers the four comment parameters; the recommendation request below is
        // signed separately over bookid alone.
        String sign = CreateSign.createSign(map, "secret");
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("sign", sign);
        RetrofitHelper.getInstance(this).getServer().getPingLun(map, stringStringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<XiangQingPingLunBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XiangQingPingLunBean xiangQingPingLunBean) {
                        // Only a code 200 reply with data rebuilds the list; otherwise the
                        // previous list and count stay on screen.
                        if (xiangQingPingLunBean.getCode() == 200 && xiangQingPingLunBean.getData() != null) {
                            commentlist = xiangQingPingLunBean.getData().getCommentlist();
                            // Shows the server's total count in brackets, e.g. 42 becomes "(42)",
                            // which can exceed the items on this first page.
                            binding.detailsPinglunzongshu.setText("(" + xiangQingPingLunBean.getData().getCount() + ")");
                            binding.detailsAllRecycle.setLayoutManager(new LinearLayoutManager(DetailsActivity.this));
                            // Turning off nested scrolling keeps this list from handling scroll
                            // gestures by itself.
                            binding.detailsAllRecycle.setNestedScrollingEnabled(false);
                            // A new adapter is built on every reload, so the like callbacks below
                            // always refer to the newest list and adapter.
                            pingLunAdapter = new PingLunAdapter(commentlist, DetailsActivity.this);
                            binding.detailsAllRecycle.setAdapter(pingLunAdapter);
                            pingLunAdapter.setPingLunLikeClickItem(new PingLunAdapter.PingLunLikeClickItem() {
                                @Override
                                public void dianZanClickItem(int commentid, int position) {
                                    SharedPreferences sharedPreferences = getSharedPreferences("login_token", Context.MODE_PRIVATE);
                                    // Writes the shared uid field, which the checks and request
                                    // below then read.
                                    DetailsActivity.this.uid= sharedPreferences.getString("uid", "0");
                                    if (!"0".equals(uid)){
                                        // Likes use flag 1 and unlikes use flag 2, both sent to
                                        // the same like endpoint together with user and comment
                                        // ids.
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("userid", uid);
                                        map.put("commentid", commentid+"");
                                        map.put("flag", 1 + "");
                                        String sign = CreateSign.createSign(map, "secret");
                                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                                        stringStringHashMap.put("sign", sign);
                                        RetrofitHelper.getInstance(DetailsActivity.this).getServer().getLikeData(map,stringStringHashMap)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new Observer<LikeBean>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(LikeBean likeBean) {

                                                        // On success, every item whose id matches gets its
                                                        // count raised by one and marked liked; the position
                                                        // argument is not used, and the whole list redraws.
                                                        if (likeBean.getCode() == 200) {

                                                            for (XiangQingPingLunBean.DataBean.CommentlistBean commentlistBean : commentlist) {
                                                                if(commentid==commentlistBean.getCommentid()){
                                                                    commentlistBean.setLikedcount(commentlistBean.getLikedcount()+1);
                                                                    commentlistBean.setIsliked(1);
                                                                }
                                                            }
                                                            // The whole adapter is redrawn even though at most
                                                            // the matching comments changed.
                                                            pingLunAdapter.notifyDataSetChanged();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                    }else {
                                        startActivity(new Intent(DetailsActivity.this, AuthActivity.class));
                                        sharedPreferences = getSharedPreferences("login_token", Context.MODE_PRIVATE);
                                        String uid= sharedPreferences.getString("uid", "0");
                                        if (!"0".equals(uid)) {

                                            for (XiangQingPingLunBean.DataBean.CommentlistBean commentlistBean : commentlist) {
                                                if(commentid==commentlistBean.getCommentid()){
                                                    commentlistBean.setLikedcount(commentlistBean.getLikedcount()+1);
                                                    commentlistBean.setIsliked(1);
                                                }
                                            }
                                                pingLunAdapter.notifyDataSetChanged();
                                        }
                                    }

                                }

                                @Override
                                public void quxiaodianZanClickItem(int commentid, int position) {

                                    // Unlike reads uid into a local rather than the shared field,
                                    // then sends the same request with flag 2.
                                    String uid= getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                                    if (!"0".equals(uid)){
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("userid", uid);
                                        map.put("commentid", commentid+"");
                                        map.put("flag", 2 + "");
                                        String sign = CreateSign.createSign(map, "secret");
                                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                                        stringStringHashMap.put("sign", sign);
                                        RetrofitHelper.getInstance(DetailsActivity.this).getServer().getLikeData(map,stringStringHashMap)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(new Observer<LikeBean>() {
                                                    // Holds the reply code from onNext so onComplete can
                                                    // decide; if the request errors, onComplete never
                                                    // runs and nothing changes.
                                                    private int code;

                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(LikeBean likeBean) {
                                                        code = likeBean.getCode();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        // Any code other than 200 leaves the list untouched.
                                                        if (code != 200) return;
                                                        for (XiangQingPingLunBean.DataBean.CommentlistBean commentlistBean : commentlist) {
                                                            if(commentid==commentlistBean.getCommentid()){
                                                                // The count is lowered only while above zero, e.g. 3
                                                                // becomes 2 and unliked, while an item at 0 keeps
                                                                // its count and its liked flag.
                                                                if (commentlistBean.getLikedcount()>0) {
                                                                    commentlistBean.setLikedcount(commentlistBean.getLikedcount()-1);
                                                                    commentlistBean.setIsliked(0);
                                                                }
                                                            }
                                                        }
                                                        pingLunAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                    }else {
                                        startActivity(new Intent(DetailsActivity.this, AuthActivity.class));
                                    }


                                }
                            });
                            // Redraws the freshly set adapter after its like callbacks are
                            // attached.
                            pingLunAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The all-comments button is wired only when the comments request
                        // completes; an error skips onComplete, so after a failure the button has
                        // no listener unless a later reload succeeds.
                        binding.detailsButChankan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Passes the book id and the uid read at tap time, "0" when logged
                                // out.
                                String uid= getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                                Intent i = new Intent(DetailsActivity.this, AllCommentActivity.class);
                                i.putExtra("bookid", bookid);
                                i.putExtra("userid", uid);
                                startActivity(i);
                            }
                        });
                    }
                });
        // Recommendations are signed over bookid alone.
        HashMap<String, String> caiXiHuanMap = new HashMap<>();
        caiXiHuanMap.put("bookid", bookid);
        String caiXiHuanSign = CreateSign.createSign(caiXiHuanMap, "secret");
        HashMap<String, String> caiXiHuanSignMap = new HashMap<>();
        caiXiHuanSignMap.put("sign", caiXiHuanSign);
        RetrofitHelper.getInstance(this).getServer().getCaiXiHuanData(caiXiHuanMap,caiXiHuanSignMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<CaiXiHuanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CaiXiHuanBean caiXiHuanBean) {
                        // Stored whatever the reply code is, so a reply without data leaves a null
                        // list for the adapter.
                        caiXiHuanList = caiXiHuanBean.getData();


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Laid out horizontally; a new adapter is set on every reload from
                        // onComplete.
                        binding.detailsRecycleCainixihuan.setLayoutManager(new LinearLayoutManager(DetailsActivity.this, RecyclerView.HORIZONTAL, false));
                        binding.detailsRecycleCainixihuan.setAdapter(new CaiXiHuanAdapter(caiXiHuanList, DetailsActivity.this));

                    }
                });
    }

    /**
     * Installs the share button's click handler for this book, sharing a web page that carries the
     * book id with the book name as title, through a panel listing the WEIXIN and QQ targets.
     */
    private void initShare(String bookid, String bookName) {
        binding.detailsFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb("http://m.novel-share.example/details?bookid="+bookid);
                web.setTitle(bookName);//标题
                web.setDescription("来自书海");//描述
                // The callback is read from umShareListener at tap time, so assigning the field
                // below after this listener is set still takes effect.
                new ShareAction(DetailsActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .open();
            }
        });
        // All share callbacks are empty; success, failure and cancel look the same to the user.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
    }

    /**
     * Removes the book from the user's shelf with audiobookid "0" and type "part"; only a code 200
     * reply changes the icon, shows a toast and reloads details.
     */
    private void initUnfavorite(String bookid, String userid) {
        if (userid != "0") {
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", userid);
            map.put("bookid", bookid);
            map.put("audiobookid", "0");
            map.put("type", "part");
            // Signed over the four entries just added, so all of them must be in the map before
            // this call.
            String sign = CreateSign.createSign(map, "secret");
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("sign", sign);
            RetrofitHelper.getInstance(this).getServer().getBookDeleteData(map,stringStringHashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<BookShelfDeleteBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BookShelfDeleteBean bookShelfDeleteBean) {
                            if (bookShelfDeleteBean.getCode() == 200) {
                                binding.detailsImgTwo.setImageResource(R.drawable.support_normal);
                                showToast("取消收藏成功");
                                // Reloading details updates data.islike, so the next tap on the
                                // toggle adds the book back instead of removing it again.
                                initData();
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

    /**
     * Adds the book to the shelf with type "1" after re-reading the uid into the shared field; a
     * logged-out user is sent to login instead.
     */
    private void initJiaRuBookShelf() {
        uid= getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        if (!"0".equals(uid)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", uid);
            map.put("bookid", bookid);
            map.put("type", "1");
            String sign = CreateSign.createSign(map, "secret");
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("sign",sign);
            RetrofitHelper.getInstance(this).getServer().getShouCangData(map,stringStringHashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<BookShelfAddBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BookShelfAddBean bookShelfAddBean) {
                            // Code 200 shows success, fills the icon and reloads details so islike
                            // becomes 1; any other code shows the failure toast and keeps the
                            // icon.
                            if (bookShelfAddBean.getCode() == 200) {
                                showToast("加入书架成功");
                                binding.detailsImgTwo.setImageResource(R.drawable.support);
                                initData();
                            } else {
                                showToast("加入书架失败");
                            }
                        }

                        // A network failure produces no toast, unlike a non-200 reply.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            startActivity(new Intent(this, AuthActivity.class));
        }
    }

    /**
     * Destroys the loaded ad when the activity goes away; nothing needs releasing when no ad was
     * loaded or ads were turned off.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
