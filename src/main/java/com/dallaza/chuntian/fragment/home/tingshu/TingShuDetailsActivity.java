/*
 * Shows an audiobook's detail screen by loading the book's details, its comments and a horizontal
 * recommendation list, plus a banner ad when the ad mode allows it. Each request runs through
 * RxJava on the io scheduler, and its result is handled on the main thread. Every request sends a
 * parameter map together with a second map that holds a sign made by CreateSign from those
 * parameters. The details response fills the shared player queue with the book's chapters, fills
 * the views and installs the handlers for play, catalogue, favourite, reward list, share and the
 * synopsis toggle. The favourite state in islike and the comment data in commentlist are changed
 * in place by the later favourite and like calls, so the screen updates without a reload, and any
 * failed request leaves the screen as it was.
 */
package com.dallaza.chuntian.fragment.home.tingshu;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dallaza.chuntian.PlayActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.BookShelfAddBean;
import com.dallaza.chuntian.bean.BookShelfDeleteBean;
import com.dallaza.chuntian.bean.LikeBean;
import com.dallaza.chuntian.bean.TSYinPinXinXiBean;
import com.dallaza.chuntian.bean.TingShuCaiXiHuanBean;
import com.dallaza.chuntian.bean.TingShuDetailsBean;
import com.dallaza.chuntian.bean.TingshuDetailsPLBean;
import com.dallaza.chuntian.databinding.ActivityTingShuDetailsBinding;
import com.dallaza.chuntian.fragment.home.dashang.DaShangBangActivity;
import com.dallaza.chuntian.fragment.home.mulu.MuLuActivity;
import com.dallaza.chuntian.fragment.home.pinglun.AllCommentActivity;
import com.dallaza.chuntian.fragment.home.tingshu.adapter.TSDetailsAdapter;
import com.dallaza.chuntian.fragment.home.tingshu.adapter.TingShuPingLunAdapter;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.model.Music;
import com.dallaza.chuntian.model.local.DaoDbHelper;
import com.dallaza.chuntian.service.AudioPlayer;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.util.TTAdManagerHolder;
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

import java.util.HashMap;
import java.util.List;

/*
有声书详情
 */
public class TingShuDetailsActivity extends BaseActivity {
    /**
     * Assigned in bindingView. Every view this class reads or changes is reached through it,
     * including from the network callbacks.
     */
    private ActivityTingShuDetailsBinding binding;
    /**
     * Book id taken from the "id" intent extra in initData. It is the book id sent by the details,
     * comment, shelf and unfavourite requests.
     */
    private String id;
    /**
     * Holds userid and bookid for the details request. initCaiCiHuan sends the same map, so it
     * must be built before that call.
     */
    private HashMap<String,String>hashMap;
    /**
     * Sign for hashMap, also reused by initCaiCiHuan. The other requests build their own local
     * sign maps.
     */
    private HashMap<String,String>signMap;
    /**
     * Assigned inside initShare, in the same call that installs the share button handler, so it is
     * already set when that handler first runs.
     */
    private UMShareListener umShareListener;
    /*评论**/
    private List<TingshuDetailsPLBean.DataBean.CommentlistBean> commentlist;
    /**
     * Replaced by a new adapter on every comment load. The like callbacks refresh it after
     * changing commentlist in place.
     */
    private TingShuPingLunAdapter tingShuPingLunAdapter;
    /*广告**/
    private TTAdNative mTTAdNative;
    /**
     * First ad returned by the loader. The render callbacks put its view on screen, and onDestroy
     * releases it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Load time of the ad, used only to log how many milliseconds rendering took.
     */
    private long startTime = 0;
    /**
     * Set to true on the first download progress callback and never reset.
     */
    private boolean mHasShowDownloadActive = false;
    /*收藏状态 1已收藏 2未收藏**/
    private int islike;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ting_shu_details;
    }

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding=ActivityTingShuDetailsBinding.bind(view);
    }

    @Override
    protected void initView() {
        // Must come before initCaiCiHuan, which sends the hashMap and signMap that initData
        // builds.
        initData();
        binding.detailsTingshuButChankan.setOnClickListener(v -> {//查看全部评论
            Intent intent = new Intent(TingShuDetailsActivity.this, AllCommentActivity.class);
            intent.putExtra("bookid",id);
            // The stored uid is "0" when no user is logged in. The same default marks "not logged
            // in" everywhere in this class.
            intent.putExtra("userid",getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0"));
            startActivity(intent);
        });
        // "1" loads a banner ad and "0" hides its container. Any other value does neither, so the
        // container stays as laid out and stays empty.
        String mode = getSharedPreferences("close_adv", MODE_PRIVATE).getString("adv", "0");
        if (mode.equals("1")){
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            initAdvertising();
        }else if (mode.equals("0")){
            binding.expressContainer.setVisibility(View.GONE);
        }
        // Runs after initData so that hashMap and signMap are already filled.
        initCaiCiHuan();
        initPingLun();
        binding.detailsTingshuFinish.setOnClickListener(v -> finish());
    }

    /**
     * Requests banner ads sized 300 by 150. Only the first ad returned is used, and it is shown
     * once it renders, with no callback if loading fails.
     */
    private void initAdvertising() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setExpressViewAcceptedSize(300,150)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result or a null first entry leaves mTTAd null, so no ad is shown and
                // onDestroy has nothing to release.
                if (list.size() == 0 || list.get(0) == null) {
                    return;
                }
                mTTAd = list.get(0);
                // 30 * 1000 = 30000, so the banner slides every 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // Taken right before render so that the render callback can log the elapsed time.
                startTime = System.currentTimeMillis();
                if (mTTAd != null){
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * Wires the render callbacks that put the ad on screen, and also a download listener when the
     * ad's interaction type is download.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.v("details_code","code"+code+"msg"+msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // On success, the rendered view replaces anything already in the container, so at
                // most one ad view is shown.
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                binding.expressContainer.removeAllViews();
                binding.expressContainer.addView(view);
            }
        });
        // Ads of any other interaction type get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive){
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

    /**
     * Comments are fetched again each time the screen returns to the foreground. The count and the
     * like states are then rebuilt from the server, for example after returning from
     * AllCommentActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        initPingLun();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an ad that actually loaded is released.
        if (mTTAd != null){
            mTTAd.destroy();
        }
    }

    /**
     * Reads the book id, resets the player queue when the book changed, then loads the details and
     * installs most of the screen's click handlers once they arrive. A failed request leaves the
     * views empty and the handlers uninstalled.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        String bookid = getSharedPreferences("bookid_ts", MODE_PRIVATE).getString("bookid", "0");
        // The "bookid_ts" preference holds the book whose chapters fill the player queue. Opening
        // a different book empties both the in-memory list and the stored music table, so chapters
        // of two books are never mixed.
        if (!bookid.equals(id)){
             AudioPlayer.get().getMusicList().clear();
             DaoDbHelper.getInstance().getSession().getMusicDao().deleteAll();
         }
        String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
        hashMap = new HashMap<>();
        hashMap.put("userid",uid);
        hashMap.put("bookid", id );
        String sign = CreateSign.createSign(hashMap, "secret");
        signMap = new HashMap<>();
        signMap.put("sign",sign);
        RetrofitHelper.getInstance(TingShuDetailsActivity.this).getServer()
                .getTSDetailsData(hashMap,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TingShuDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(TingShuDetailsBean tingShuDetailsBean) {
                        // A null chapter list skips the queue filling, but the views below are
                        // still filled.
                        if (tingShuDetailsBean.getData().getAudiochapter() != null){/*音频*/
                            List<TingShuDetailsBean.DataBean.AudiochapterBean> audiochapter = tingShuDetailsBean.getData().getAudiochapter();
                            for (int i = 0;i<audiochapter.size();i++){
                                Music m=new Music();
                                // Integer.parseInt needs id to be a decimal integer string,
                                // because it is parsed again for each chapter.
                                m.setBook_id(Integer.parseInt(id));
                                m.setId(audiochapter.get(i).getChapterid());
                                m.setSongId(audiochapter.get(i).getChapterid());
                                m.setType(1);
                                m.setTitle(audiochapter.get(i).getTitle());
                                m.setArtist(tingShuDetailsBean.getData().getAnchorname());/*演播者*/
                                m.setLocalCover(tingShuDetailsBean.getData().getPic());
                                m.setBookname(tingShuDetailsBean.getData().getTitle());/*书籍名称*/
                                m.setDuration(audiochapter.get(i).getLongtime());/*时长*/
                                m.setPath(audiochapter.get(i).getAudio());
                                m.setFileName("");
                                m.setFileSize(32323232L);
                                m.setUservip(audiochapter.get(i).getVip()+"");
                                m.setPrice(audiochapter.get(i).getPrice()+"");
                                // addPlay appends the chapter to the queue. For a book already in
                                // the queue, nothing was cleared above, so its chapters are
                                // appended again on each visit.
                                AudioPlayer.get().addPlay(m);
                                // Records the book id the queue now belongs to. The next visit
                                // compares against this value to decide whether to clear the
                                // queue.
                                SharedPreferences.Editor editor = getSharedPreferences("bookid_ts", MODE_PRIVATE).edit();
                                editor.putString("bookid",tingShuDetailsBean.getData().getBookid()+"");
                                editor.commit();
                            }
                        }
                        TingShuDetailsBean.DataBean data = tingShuDetailsBean.getData();
                        // Glide is not started for a destroyed activity, because the response can
                        // arrive after the screen closed.
                        if (TingShuDetailsActivity.this!= null && !TingShuDetailsActivity.this.isDestroyed()) {
                            Glide.with(TingShuDetailsActivity.this).load(data.getPic())
                                    .error(R.drawable.fengmian)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                    .into(binding.detailsTingshuBookImg);
                        }
                        // The share button does nothing until this runs, since its handler is
                        // installed only here.
                        initShare(data.getTitle(),id);
                        binding.detailsTingshuBookName.setText(data.getTitle());
                        binding.detailsTingshuBookZuozhe.setText(data.getAnchorname());
                        binding.detailsTingshuBookJianjieSuo.setText(data.getDetails());
                        binding.detailsTingshuBookZhangjie.setText(data.getChapter_title());
                        binding.detailsTingshuGengxinTime.setText(data.getChapter_time());
                        // The uid passed to the catalogue is the one read when the details loaded,
                        // not at the moment of the tap.
                        binding.detailsTingshuBookZhangjie.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//跳转到目录
                                Intent intent = new Intent(TingShuDetailsActivity.this, MuLuActivity.class);
                                intent.putExtra("bookid",id);
                                intent.putExtra("page",1+"");
                                intent.putExtra("type","2");/*书籍类型  1文字 2 听书**/
                                intent.putExtra("userid",uid);
                                intent.putExtra("fengmian",data.getPic());
                                startActivity(intent);
                            }
                        });
                        // Play button and cover both start playback at the chapter named by
                        // chapter_id in the details, passing that data's vip and price along.
                        binding.detailsTsBofang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int chapter_id = data.getChapter_id();
                                initYinPinXinXi(chapter_id,data.getVip(),data.getPrice());
                            }
                        });
                        binding.detailsTingshuBookImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int chapter_id = data.getChapter_id();
                                initYinPinXinXi(chapter_id,data.getVip(),data.getPrice());
                            }
                        });
                        // islike is read from this response and follows each successful add or
                        // remove. 1 and 2 choose the icon and the action. Any other value leaves the
                        // icon as laid out, and a logged-in tap then does nothing.
                        islike = data.getIslike();
                        if (islike == 1){/*已经收藏*/
                            binding.detailsTingshuImgTwo.setImageResource(R.drawable.support);
                        }else if (islike == 2){/*未收藏**/
                            binding.detailsTingshuImgTwo.setImageResource(R.drawable.support_normal);
                        }
                        binding.detailsTingshuImgTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Read again on each tap, so a login made meanwhile counts.
                                String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
                                if (!"0".equals(uid)) {/*登录了*/
                                    if (islike == 1){
                                        initUnfavorite(id,uid);
                                    }else if (islike == 2){
                                        initJiaRuBookShelf();
                                    }
                                }else {/*未登录**/
                                    startActivity(new Intent(TingShuDetailsActivity.this, AuthActivity.class));
                                }
                            }
                        });
                        // Opens the reward ranking for this book, with book type "2" for an
                        // audiobook.
                        binding.detailsTingshuImgOne.setOnClickListener(v -> {
                            Intent intent = new Intent(TingShuDetailsActivity.this, DaShangBangActivity.class);
                            intent.putExtra("bookid",id);
                            intent.putExtra("book_type","2");/*书籍类型  1文字 2 听书**/
                            startActivity(intent);
                        });
                        // Expanding removes the single-line limit on the synopsis and swaps which
                        // toggle is visible. Collapsing swaps them back but sets three lines
                        // instead of one.
                        binding.detailsTingshuJianjieZhankai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.detailsTingshuJianjieSohuqi.setVisibility(View.VISIBLE);
                                binding.detailsTingshuJianjieZhankai.setVisibility(View.GONE);
                                binding.detailsTingshuBookJianjieSuo.setSingleLine(false);
                            }
                        });
                        binding.detailsTingshuJianjieSohuqi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.detailsTingshuJianjieSohuqi.setVisibility(View.GONE);
                                binding.detailsTingshuJianjieZhankai.setVisibility(View.VISIBLE);
                                binding.detailsTingshuBookJianjieSuo.setLines(3);
                            }
                        });
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Installs the share button handler. Each tap shares a web page for bookid with the given
     * title.
     */
    private void initShare(String title, String bookid) {
        binding.detailsTingshuFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and above, storage permission is requested on each tap. The share
                // panel opens right away without waiting for the answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] PERMISSIONS_STORAGE = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,/*文件写入权限*/
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                    int requestCode=123;
                    ActivityCompat.requestPermissions (TingShuDetailsActivity.this, PERMISSIONS_STORAGE, requestCode);
                }
                // The shared address is a fixed page address with the book id appended as the
                // bookid query value.
                String audiobookurl  = "http://m.reader.example/details?bookid="+bookid;
                UMWeb umWeb = new UMWeb(audiobookurl);
                umWeb.setTitle(title);
                umWeb.setDescription("来自书香阅读");
                // The share panel offers exactly two targets. The callback is the umShareListener
                // assigned below, whose methods do nothing.
                new ShareAction(TingShuDetailsActivity.this).withMedia(umWeb)
                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ)
                        .setCallback(umShareListener).open();
            }
        });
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
     * Fetches playable data for one chapter. On success it queues and starts that chapter, closes
     * this screen and opens the player; otherwise it shows the server's message.
     */
    private void initYinPinXinXi(int chapter_id,int vip,int price) {
        String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
        HashMap<String,String>map=new HashMap<>();
        map.put("bookid",getIntent().getStringExtra("id"));
        map.put("userid",uid);
        map.put("chapterid",chapter_id+"");
        String sign = CreateSign.createSign(map, "secret");
        HashMap<String,String>signMap=new HashMap<>();
        signMap.put("sign",sign);
        RetrofitHelper.getInstance(TingShuDetailsActivity.this).getServer()
                .getTSYinPinData(map,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TSYinPinXinXiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    private TSYinPinXinXiBean.DataBean.AudiochapterBean audiochapter;
                    private TSYinPinXinXiBean.DataBean.AudiobookBean audiobook;

                    @Override
                    public void onNext(TSYinPinXinXiBean tsYinPinXinXiBean) {
                        // All three must hold; a 200 code without chapter or book data still falls
                        // to the message toast.
                        if (tsYinPinXinXiBean.getCode()==200
                                && tsYinPinXinXiBean.getData().getAudiochapter()!= null
                                && tsYinPinXinXiBean.getData().getAudiobook()!= null){
                                 audiochapter = tsYinPinXinXiBean.getData().getAudiochapter();
                                 audiobook = tsYinPinXinXiBean.getData().getAudiobook();
                                Music m=new Music();
                                m.setBook_id(audiobook.getBookid());
                                m.setId(audiochapter.getChapterid());
                                m.setSongId(audiochapter.getChapterid());
                                m.setType(1);
                                m.setTitle(audiochapter.getTitle());
                                m.setArtist(audiobook.getAnchorname());/*演播者*/
                                m.setLocalCover(audiobook.getPic());
                                m.setBookname(audiobook.getTitle());/*书籍名称*/
                                m.setDuration(audiochapter.getLongtime());/*时长*/
                                m.setPath(audiochapter.getAudio());
                                m.setFileName("");
                                m.setFileSize(32323232L);
                                m.setUservip(audiochapter.getVip()+"");
                                m.setPrice(audiochapter.getPrice()+"");
                                // Unlike the addPlay in initData, this call also starts playback
                                // of the new entry.
                                AudioPlayer.get().addAndPlay(m);
                                // finish only schedules the close, so the startActivity below
                                // still runs from this activity.
                                finish();
                                Intent intent = new Intent(TingShuDetailsActivity.this, PlayActivity.class);
                                intent.putExtra("bookid",audiobook.getBookid()+"");
                                // vip, chapter_id and price come from the details data passed in
                                // by the caller, not from this response.
                                intent.putExtra("vip",vip+"");
                                intent.putExtra("chapter_id",chapter_id+"");/*听书章节id**/
                                intent.putExtra("price",price+"");/*听书章节价格**/
                                intent.putExtra("userid",uid);/*用户id**/
                                startActivity(intent);
                                Log.v("tinsghudetails",audiobook.getBookid()+"==="+audiochapter.getTitle()
                                        +"==="+audiochapter.getAudio()+"==="+audiochapter.getChapterid()
                                        +"==="+audiobook.getPic());
                        }else {
                            // Any non-200 code or missing data shows whatever message the server
                            // returned.
                            showToast(tsYinPinXinXiBean.getMsg());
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

    /**
     * Adds the audiobook to the shelf, with type "2" as in the other audiobook calls. Success
     * changes the icon and the favourite state and shows a toast.
     */
    private void initJiaRuBookShelf() {
        String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
        HashMap<String,String>map=new HashMap<>();
        map.put("userid",uid);
        map.put("bookid",id);
        map.put("type","2");
        String sign = CreateSign.createSign(map, "secret");
        HashMap<String,String>signMap=new HashMap<>();
        signMap.put("sign",sign);
        RetrofitHelper.getInstance(TingShuDetailsActivity.this).getServer()
                .getShouCangData(map,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<BookShelfAddBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BookShelfAddBean bookShelfAddBean) {
                        // Only code 200 sets the favourite state and icon. Any other code leaves
                        // islike unchanged, so the next tap tries to add again.
                        if (bookShelfAddBean.getCode() == 200){
                            showToast("加入书架成功");
                            islike = 1;
                            binding.detailsTingshuImgTwo.setImageResource(R.drawable.support);
                        }else {
                            showToast("加入书架失败");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                        Log.v("爱上对方过后就哭了","1123");
                    }
                });
    }

    /**
     * Removes this audiobook from the shelf. The book id is sent as audiobookid, while bookid is
     * fixed to "0".
     */
    private void initUnfavorite(String bookid,String userid) {
        // With uid "0" nothing is sent. Callers already send logged-out users to AuthActivity.
        if (!"0".equals(userid)){
            HashMap<String,String>map=new HashMap<>();
            map.put("userid",userid);
            map.put("bookid", "0");
            map.put("audiobookid",bookid);
            // The removal type is "part", unlike the "2" used when adding.
            map.put("type","part");
            String sign = CreateSign.createSign(map, "secret");
            HashMap<String,String>signMap=new HashMap<>();
            signMap.put("sign",sign);
            RetrofitHelper.getInstance(TingShuDetailsActivity.this).getServer()
                    .getBookDeleteData(map,signMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<BookShelfDeleteBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(BookShelfDeleteBean bookShelfDeleteBean) {
                            // Only code 200 sets islike to 2 and changes the icon. Any other code
                            // changes nothing and shows no message.
                            if (bookShelfDeleteBean.getCode() == 200){
                                islike = 2;
                                binding.detailsTingshuImgTwo.setImageResource(R.drawable.support_normal);
                                showToast("取消收藏成功");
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
     * Loads the first page of comments for this book with flag "1", shows the total count and
     * rebuilds the list with like and unlike handlers.
     */
    private void initPingLun() {/*评论**/
        String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("bookid",id);
        hashMap.put("userid",uid);
        hashMap.put("flag","1");
        hashMap.put("page","1");
        String sign = CreateSign.createSign(hashMap, "secret");
        HashMap<String,String>signMap=new HashMap<>();
        signMap.put("sign",sign);
        RetrofitHelper.getInstance(TingShuDetailsActivity.this).getServer()
                .getTSDetailsPingLunData(hashMap,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TingshuDetailsPLBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(TingshuDetailsPLBean tingshuDetailsPLBean) {
                        // Only a 200 response with data replaces the list. Otherwise the previous
                        // list and count stay on screen.
                        if (tingshuDetailsPLBean.getData() != null && tingshuDetailsPLBean.getCode() == 200){
                            // The count shows in brackets, for example 12 gives "(12)", and zero
                            // gives "(0)".
                            if (tingshuDetailsPLBean.getData().getCount() != 0){
                                binding.detailsTingshuPinglunzongshua.setText("("+tingshuDetailsPLBean.getData().getCount()+")");
                            }else {
                                binding.detailsTingshuPinglunzongshua.setText("(0)");
                            }
                            commentlist = tingshuDetailsPLBean.getData().getCommentlist();
                            binding.detailsTingshuAllRecycle.setLayoutManager(new LinearLayoutManager(TingShuDetailsActivity.this));
                            // A new adapter is built on every load, so likes changed locally are
                            // replaced by the server's state.
                            tingShuPingLunAdapter = new TingShuPingLunAdapter(TingShuDetailsActivity.this, commentlist);
                            binding.detailsTingshuAllRecycle.setAdapter(tingShuPingLunAdapter);
                            // Read once per load. A login made later is only seen after the next
                            // load, for example on onResume.
                            String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
                            tingShuPingLunAdapter.setPingLunLikeClickItem(new TingShuPingLunAdapter.PingLunLikeClickItem() {
                                @Override
                                public void dianZanClickItem(int commentid, int position) {//点赞
                                    // A logged-in tap likes the comment, and a logged-out tap
                                    // opens the login screen instead.
                                    if (!"0".equals(uid)){/*登录了*/
                                        initDianZan(commentid,position,uid);
                                    }else {/*未登录**/
                                        startActivity(new Intent(TingShuDetailsActivity.this, AuthActivity.class));
                                    }
                                }
                                @Override
                                public void quxiaodianZanClickItem(int commentid, int position) {//取消点赞
                                    if (!"0".equals(uid)){/*登录了*/
                                        initQuXiaoDianZan(commentid,position,uid);
                                    }else {/*未登录**/
                                        startActivity(new Intent(TingShuDetailsActivity.this, AuthActivity.class));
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
    }

    /**
     * Removes a like with flag "2" on the same endpoint used for liking. On code 200 it updates
     * the matching comment in commentlist and refreshes the list.
     */
    private void initQuXiaoDianZan(int commentid, int position, String userid) {
        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("userid",userid);
        hashMap.put("commentid", commentid+"");
        hashMap.put("flag","2");
        String sign = CreateSign.createSign(hashMap, "secret");
        HashMap<String,String>signMap=new HashMap<>();
        signMap.put("sign",sign);
        RetrofitHelper.getInstance(TingShuDetailsActivity.this).getServer()
                .getTSLikeData(hashMap,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<LikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(LikeBean likeBean) {
                        if (likeBean.getCode() == 200){
                            for (TingshuDetailsPLBean.DataBean.CommentlistBean commentlistBean : commentlist){
                                if (commentid == commentlistBean.getCommentid()){
                                    // A count of zero is never decremented, so it cannot go
                                    // negative, and in that case isliked also stays unchanged. For
                                    // example, 3 becomes 2.
                                    if (commentlistBean.getLikedcount()>0){
                                        commentlistBean.setLikedcount(commentlistBean.getLikedcount()-1);
                                        commentlistBean.setIsliked(0);
                                    }
                                }
                            }
                            tingShuPingLunAdapter.notifyDataSetChanged();
                            // Shows the server's message only on success. Failure codes show
                            // nothing.
                            showToast(likeBean.getMsg());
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

    /**
     * Likes a comment with flag "1" and, on code 200, adds one to the matching comment's count and
     * marks it liked, for example 4 becomes 5.
     */
    private void initDianZan(int commentid, int position, String userid) {
        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("userid",userid);
        hashMap.put("commentid", commentid+"");
        hashMap.put("flag","1");
        String sign = CreateSign.createSign(hashMap, "secret");
        HashMap<String,String>signMap=new HashMap<>();
        signMap.put("sign",sign);
        RetrofitHelper.getInstance(TingShuDetailsActivity.this).getServer()
                .getTSLikeData(hashMap,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<LikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(LikeBean likeBean) {
                        if (likeBean.getCode() == 200){
                            // Every comment with a matching commentid is updated, not only the one
                            // at the tapped position.
                            for (TingshuDetailsPLBean.DataBean.CommentlistBean commentlistBean : commentlist){
                                if (commentid == commentlistBean.getCommentid()){
                                    commentlistBean.setLikedcount(commentlistBean.getLikedcount()+1);
                                    commentlistBean.setIsliked(1);
                                }
                            }
                            tingShuPingLunAdapter.notifyDataSetChanged();
                            showToast(likeBean.getMsg());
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

    /**
     * Loads the recommendation list with the same parameters and sign as the details request, then
     * shows it in a horizontal list.
     */
    private void initCaiCiHuan() {
        RetrofitHelper.getInstance(TingShuDetailsActivity.this).getServer()
                .getTSDetailsXiHuanData(hashMap,signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TingShuCaiXiHuanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(TingShuCaiXiHuanBean tingShuCaiXiHuanBean) {
                        List<TingShuCaiXiHuanBean.DataBean> data = tingShuCaiXiHuanBean.getData();
                        binding.detailsTingshuRecycleCainixihuan.setLayoutManager(new LinearLayoutManager
                                (TingShuDetailsActivity.this,RecyclerView.HORIZONTAL,false));
                        // The returned data list goes straight to the adapter, and a new adapter
                        // replaces any earlier one.
                        binding.detailsTingshuRecycleCainixihuan.setAdapter(new TSDetailsAdapter(TingShuDetailsActivity.this,data));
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
