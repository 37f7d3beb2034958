/*
 * Runs an eight-cell lucky-draw wheel whose draw chances are earned by watching rewarded video
 * ads. initData fetches the server date, then the prize list and history, labels the cells, and
 * wires the video button and the centre start cell. Video and draw counts live in SharedPreUtils
 * under keys built from that date and the user id, next to a "rotary" flag in the Rotary_time
 * preferences. A start press launches a worker thread whose run loop steps a highlight around the
 * ring and, at a random stop, reports the prize through initRotary, which reloads the screen via
 * initData. A video goes initFull_screen, loadAD, onADLoad, showAD, and onReward raises the video
 * count.
 */
package com.dallaza.chuntian.util.gailv;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.NetUtil;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.adapter.CommonAdapter;
import com.dallaza.chuntian.bean.HisRotaryBean;
import com.dallaza.chuntian.bean.RotaryBean;
import com.dallaza.chuntian.bean.TimeBean;
import com.dallaza.chuntian.databinding.CommonLayoutBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.util.DownloadConfirmHelper;
import com.dallaza.chuntian.util.Md5Encrypt;
import com.dallaza.chuntian.utils.SharedPreUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.t.y.mvp.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the Runnable for every spinning worker thread and as the listener for all callbacks of
 * its one reward video ad. Both paths end in initData, which rebuilds the screen after a recorded
 * prize or a granted reward.
 */
public class CommonRandomActivity extends BaseActivity implements Runnable,RewardVideoADListener {
    private static final String TAG = CommonRandomActivity.class.getSimpleName();
    /**
     * Nine grid cells. img4 carries the start text and chance count and is never highlighted. The
     * other eight hold prize names and take the lucky_kai background in turn while the wheel
     * turns.
     */
    private TextView img,img1,img2,img3,img4,img5,img6,img7,img8;
    /**
     * Built or reused by getRewardVideoAD. onADLoad reads this field, so it must be assigned
     * before loadAD is called.
     */
    private RewardVideoAD rewardVideoAD;
    private String currentPosId;
    /**
     * currentPosId and currentVolumeOn record how the current ad object was built, so
     * getRewardVideoAD can decide whether to reuse it.
     */
    private boolean currentVolumeOn;
    /**
     * Cleared before every load in initFull_screen and set in onADLoad.
     */
    private boolean isLoadSuccess;
    /**
     * Loop condition of run. It is set true on the main thread before the worker starts, then
     * recomputed by the worker after every step.
     */
    private boolean isRun = false;

    /**
     * Step counter of the wheel. It is advanced only on the worker thread and read by the result
     * Runnable on the main thread; position % 8 picks the lit cell. It goes back to 0 only in
     * initRotary's callbacks, so a spin counts from zero only after the previous result reached
     * the server or failed.
     */
    private int position;
    /**
     * Last computed value of watched minus drawn. It is recomputed only when both counters exist;
     * otherwise the value from an earlier press is used, or 0 before any press.
     */
    private int drawsLeft;

    private Context mContext;
    private CommonLayoutBinding binding;
    /**
     * Non-null while a spin runs. img4's listener starts a thread only when this is null, and run
     * clears it at the stop, so presses during a spin start no second thread.
     */
    private Thread mThread;//执行的线程
    private Runnable mRunnable;//执行的接口

    /**
     * Prize list from the last successful rotary response. The result step in run reads indexes 0
     * to 7 from it, and skips the result entirely while it is still null.
     */
    private List<RotaryBean.DataBean.PrizeinfoBean> prizeinfo;

    /**
     * Math.random() * 8 + 30 truncates to a whole number from 30 to 37: the step at which the spin
     * stops. run may raise it by one and draws a fresh value after each stop.
     */
    private int mAwardPosition = (int) (Math.random() * 8 + 30);   //产生一个指定范围随机数

    /**
     * At 300 ms a step, a stop after 30 to 38 steps makes a spin last about 9 to 11.4 seconds.
     */
    private long mSpeed = 300;    //转盘移动间隔(毫秒)

    /**
     * The no-argument constructor runs while the activity object is built on the main thread, so
     * this handler is tied to the main looper and its posted Runnables run there.
     */
    private Handler mHandler = new Handler();//视图的操作必须要放在UI线程中 需要handler来辅助完成
    /**
     * Server date from getTimeData, used as the prefix of every count key, so counts start over
     * when the server date changes. Until a 200 response arrives it stays null, and string
     * concatenation then puts "null" into the keys.
     */
    private String time_data;
    /**
     * User id for the count keys and the signed requests.
     */
    private String uid;
    /**
     * Root container; the worker thread calls postInvalidate on it after each step.
     */
    private ConstraintLayout cons;

    @Override
    protected void bindingView(View contentView) {
        super.bindingView(contentView);
        binding = CommonLayoutBinding.bind(contentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout;
    }

    @Override
    protected void initView() {
        // This activity implements run, so every worker thread created by a start press runs this
        // object's loop and shares its fields.
        mRunnable = this;
        img = findViewById(R.id.lucky_img);
        img1 = findViewById(R.id.lucky_img1);
        img2 = findViewById(R.id.lucky_img2);
        img3 = findViewById(R.id.lucky_img3);
        img4 = findViewById(R.id.lucky_img4);
        img5 = findViewById(R.id.lucky_img5);
        img6 = findViewById(R.id.lucky_img6);
        img7 = findViewById(R.id.lucky_img7);
        img8 = findViewById(R.id.lucky_img8);
        cons = findViewById(R.id.common_cons);
        // initData is called again after each reward and each recorded prize. It must stay
        // repeatable, since every call re-requests the data and rebinds all listeners.
        initData();
    }

    private void initData() {
        // The close view simply ends the activity; a spin in progress is not stopped first.
        binding.welfareFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The date request is signed with an MD5 of a fixed string. The prize request below
        // instead signs its parameter map through CreateSign.
        String md5 = Md5Encrypt.md5("secret");
        Map<String, String> timeHeaders = new HashMap<>();
        timeHeaders.put("sign",md5);
        // observeOn comes before cache, so every subscriber gets the date on the main thread.
        // cache shares one request between the observer below and the delaySubscription trigger of
        // the prize request, so each initData call fetches the date once.
        Observable<TimeBean> date = RetrofitHelper.getInstance(this).getServer().getTimeData(timeHeaders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache();
        // Subscribed before the prize request, so cache hands the date to this observer first, and
        // time_data is set before the delayed prize request is subscribed.
        date.subscribeWith(new Observer<TimeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull TimeBean timeBean) {
                            // Only a 200 code updates time_data; any other code keeps the previous
                            // value.
                            if (timeBean.getCode() == 200){
                                time_data = timeBean.getCurdate();
                            }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error here also reaches the delayed prize request, whose onError is
                        // empty, so this toast is the only feedback.
                        showToast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The user id is read from the login_token preferences, with "0" when none is stored.
        uid = getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        Map<String, String> map = new HashMap<>();
        map.put("userid",uid);
        // CreateSign builds the sign header from the userid map and a key. The same map is sent as
        // the request parameters.
        String sign = CreateSign.createSign(map, "secret");
        Map<String, String> headers = new HashMap<>();
        headers.put("sign" ,sign);
        // Prize list, the server's video count and the draw history arrive together in one
        // response.
        RetrofitHelper.getInstance(this).getServer().getRotaryData(map, headers)
                .subscribeOn(Schedulers.io())
                // The counts are kept under the server's date, so the prizes are asked once it is known.
                .delaySubscription(date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<RotaryBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RotaryBean rotaryBean) {
                        if (rotaryBean.getCode() == 200){
                            prizeinfo = rotaryBean.getData().getPrizeinfo();
                            // Server order 0 to 7 goes round the ring as img, img1, img2, img5,
                            // img8, img7, img6, img3, the same order run lights them in; img4
                            // keeps the start label. The list needs at least eight entries.
                            img.setText(prizeinfo.get(0).getPrizename());
                            img1.setText(prizeinfo.get(1).getPrizename());
                            img2.setText(prizeinfo.get(2).getPrizename());
                            img3.setText(prizeinfo.get(7).getPrizename());
                            img5.setText(prizeinfo.get(3).getPrizename());
                            img6.setText(prizeinfo.get(6).getPrizename());
                            img7.setText(prizeinfo.get(5).getPrizename());
                            img8.setText(prizeinfo.get(4).getPrizename());
                            // watched holds the number of rewarded videos minus one ("0" after the
                            // first) and drawn the number of draws minus one, both for this date
                            // and user; an empty string means none yet.
                            String watched = SharedPreUtils.getInstance().getString(time_data + uid);
                            String drawn = SharedPreUtils.getInstance().getString(time_data + uid+"coin");
                            if (watched != "" && drawn != "") {
                                // Both counters carry the same offset, so their difference is the
                                // unused chances. For example, watched "3" (four videos) and drawn
                                // "1" (two draws) give 2.
                                int left = Integer.parseInt(watched) - Integer.parseInt(drawn);
                                if (left > 0) {
                                    img4.setText("开始抽奖\n(剩余" + left + "次)");
                                }else {
                                    img4.setText("开始抽奖");
                                }
                            }else  if (watched != "" && drawn == "") {
                                // With videos but no draw yet, watched + 1 is the video count:
                                // watched "0" shows one chance left.
                                img4.setText("开始抽奖\n(剩余" + (Integer.parseInt(watched) + 1) + "次)");
                            }else {
                                img4.setText("开始抽奖");
                            }
                            // The server's finish count appears first and is then replaced by the
                            // local video count in either branch below.
                            binding.rotaryStart.setText("看视频得抽奖机会(" +rotaryBean.getData().getDrawtimes().getFinishtimes()+ "/10)");
                                // With no stored video count the label reads 0/10, and a later
                                // press loads an ad while the fresh count is at most 9. With a
                                // stored count the label reads count + 1, and the press limit is
                                // below 9.
                                if (watched.equals("")) {
                                    int watchedCount = 0;
                                    binding.rotaryStart.setText("看视频得抽奖机会(" + watchedCount + "/10)");
                                    // watchedCount is fixed at 0 here, so the listeners below are
                                    // always bound in this branch.
                                    if (9 - watchedCount >= 0) {
                                        binding.rotaryStart.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The count is read again at click time, because a
                                                // reward since binding may have raised it.
                                                String watched = SharedPreUtils.getInstance().getString(time_data + uid);
                                                if (watched.equals("")){
                                                     initFull_screen();
                                                }else if (!watched.equals("")) {
                                                    if (Integer.parseInt(watched) <= 9) {
                                                        initFull_screen();
                                                    } else {
                                                        showToast("获取抽奖次数用尽");
                                                    }
                                                }
                                            }
                                        });
                                        // A draw needs a network connection and a chance. A chance
                                        // comes either from the rotary flag, which onReward sets
                                        // and a starting draw clears, or from a positive
                                        // drawsLeft.
                                        img4.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                if (NetUtil.getNetWorkStart(CommonRandomActivity.this) != NetUtil.NETWORK_NONE) {
                                                    SharedPreferences rotaryPrefs = getSharedPreferences("Rotary_time", Context.MODE_PRIVATE);
                                                    String rotary = rotaryPrefs.getString("rotary", "false");
                                                    String watched = SharedPreUtils.getInstance().getString(time_data + uid);
                                                    String drawn = SharedPreUtils.getInstance().getString(time_data + uid+"coin");
                                                    if (!watched.equals("") && !drawn.equals("")) {
                                                        // drawsLeft is recomputed only when both counters
                                                        // exist. After the first video and before any draw,
                                                        // drawn is empty, and the flag alone lets the press
                                                        // through.
                                                        drawsLeft = Integer.parseInt(watched) - Integer.parseInt(drawn);
                                                    }
                                                    // For example, the first video stores watched "0"
                                                    // and sets the flag. The press passes on the flag
                                                    // and writes drawn "0". The next press computes 0 -
                                                    // 0 = 0 with the flag false and shows the used-up
                                                    // toast until another video stores watched "1".
                                                    if (rotary.equals("false") && drawsLeft <= 0) {
                                                        showToast("抽奖次数已用尽");
                                                    } else {
                                                        // A press while a spin is running does nothing, so
                                                        // no chance is spent twice.
                                                        if (mThread == null) {
                                                            mThread = new Thread(mRunnable);
                                                            // isRun must be true before start, or run's loop
                                                            // would exit at once.
                                                            isRun = true;
                                                            mThread.start();
                                                            // The flag is cleared as the spin starts, so one
                                                            // video grants at most one flag-based draw. commit
                                                            // writes it before the listener returns.
                                                            SharedPreferences.Editor edit = rotaryPrefs.edit();
                                                            edit.putString("rotary", "false");
                                                            edit.commit();
                                                            // The draw counter starts at "0" and grows by one
                                                            // per draw up to 9, keeping the same minus-one
                                                            // offset as the video counter. At 9 it is left
                                                            // unchanged.
                                                            if (drawn.equals("")){
                                                                SharedPreUtils.getInstance().putString(time_data + uid+"coin", "0");
                                                            } else {
                                                                int lastDraw = Integer.parseInt(drawn);
                                                                if (lastDraw < 9){
                                                                    SharedPreUtils.getInstance().putString(time_data + uid+"coin", (lastDraw + 1)+"");
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    showToast("请检查网络");
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // lastVideo is the video count minus one, so the label shows
                                    // lastVideo + 1 out of 10. At 9 all ten videos are done and
                                    // the button gets the button_comm background.
                                    int lastVideo = Integer.parseInt(watched);
                                    binding.rotaryStart.setText("看视频得抽奖机会(" + (lastVideo + 1) + "/10)");
                                    if (lastVideo == 9)
                                        binding.rotaryStart.setBackgroundResource(R.drawable.button_comm);
                                    // onReward never stores more than 9, so for counts it writes
                                    // this test holds and both listeners are bound.
                                    if (9 - lastVideo >= 0) {
                                        binding.rotaryStart.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String watched = SharedPreUtils.getInstance().getString(time_data + uid);
                                                if (watched.equals("")){
                                                    initFull_screen();
                                                }else if (!watched.equals("")) {
                                                    // Here the limit is strictly below 9, matching
                                                    // onReward, which stops raising the count at 9.
                                                    if (Integer.parseInt(watched) < 9) {
                                                        initFull_screen();
                                                    } else {
                                                        showToast("获取抽奖次数用尽");
                                                    }
                                                }
                                            }
                                        });

                                        // Same draw logic as the start listener in the other
                                        // branch; a change to one must be made to both.
                                        img4.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                if (NetUtil.getNetWorkStart(CommonRandomActivity.this) != NetUtil.NETWORK_NONE) {
                                                    SharedPreferences rotaryPrefs = getSharedPreferences("Rotary_time", Context.MODE_PRIVATE);
                                                    String rotary = rotaryPrefs.getString("rotary", "false");
                                                    String watched = SharedPreUtils.getInstance().getString(time_data + uid);
                                                    String drawn = SharedPreUtils.getInstance().getString(time_data + uid+"coin");
                                                    if (!watched.equals("") && !drawn.equals("")) {
                                                        drawsLeft = Integer.parseInt(watched) - Integer.parseInt(drawn);
                                                    }
                                                    if (rotary.equals("false") && drawsLeft <= 0) {
                                                        showToast("抽奖次数已用尽");
                                                    } else {
                                                        if (mThread == null) {
                                                            mThread = new Thread(mRunnable);
                                                            isRun = true;
                                                            mThread.start();
                                                            SharedPreferences.Editor edit = rotaryPrefs.edit();
                                                            edit.putString("rotary", "false");
                                                            edit.commit();
                                                            if (drawn.equals("")){
                                                                SharedPreUtils.getInstance().putString(time_data + uid+"coin", "0");
                                                            } else {
                                                                int lastDraw = Integer.parseInt(drawn);
                                                                if (lastDraw < 9){
                                                                    SharedPreUtils.getInstance().putString(time_data + uid+"coin", (lastDraw + 1)+"");
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    showToast("请检查网络");
                                                }
                                            }
                                        });
                                    }
                                }
                            // A new layout manager and adapter are set on every initData call.
                            // They show the drawinfo history from the same response.
                            binding.commonRecycle.setLayoutManager(new LinearLayoutManager(CommonRandomActivity.this));
                                    binding.commonRecycle.setAdapter(new CommonAdapter(rotaryBean.getData().getDrawinfo(),CommonRandomActivity.this));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Runs right after both requests are started and before any response arrives, so this text
        // shows until the prize response replaces it.
        binding.rotaryStart.setText("看视频得抽奖机会(10)");
    }


    /**
     * Runs on the worker thread started from img4. Each pass adds one to position, posts a
     * Runnable that lights cell position % 8 and dims the rest, and sleeps mSpeed. Once position
     * reaches mAwardPosition, it posts the prize result to the main thread.
     */
    @Override
    public void run() {
        while (isRun) {
            this.position++;
            Log.v("121212",this.position+"");
            // Remainders light the cells in the order 1 img, 2 img1, 3 img2, 4 img5, 5 img8, 6
            // img7, 7 img6, 0 img3. This matches the order in which initData laid out the prize
            // names.
            switch (this.position % 8) {
                // Remainder 0 lights img3, the cell holding prize 7.
                case 0:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundResource(R.drawable.lucky_mo);
                            img1.setBackgroundResource(R.drawable.lucky_mo);
                            img2.setBackgroundResource(R.drawable.lucky_mo);
                            img3.setBackgroundResource(R.drawable.lucky_kai);
                            img5.setBackgroundResource(R.drawable.lucky_mo);
                            img6.setBackgroundResource(R.drawable.lucky_mo);
                            img7.setBackgroundResource(R.drawable.lucky_mo);
                            img8.setBackgroundResource(R.drawable.lucky_mo);
                        }
                    });


                    break;
                // Remainder 1 lights img, holding prize 0. The stop adjustment below keeps a spin
                // from ending on this cell.
                case 1:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundResource(R.drawable.lucky_kai);
                            img1.setBackgroundResource(R.drawable.lucky_mo);
                            img2.setBackgroundResource(R.drawable.lucky_mo);
                            img3.setBackgroundResource(R.drawable.lucky_mo);
                            img5.setBackgroundResource(R.drawable.lucky_mo);
                            img6.setBackgroundResource(R.drawable.lucky_mo);
                            img7.setBackgroundResource(R.drawable.lucky_mo);
                            img8.setBackgroundResource(R.drawable.lucky_mo);
                        }
                    });



                    break;
                case 2:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundResource(R.drawable.lucky_mo);
                            img1.setBackgroundResource(R.drawable.lucky_kai);
                            img2.setBackgroundResource(R.drawable.lucky_mo);
                            img3.setBackgroundResource(R.drawable.lucky_mo);
                            img5.setBackgroundResource(R.drawable.lucky_mo);
                            img6.setBackgroundResource(R.drawable.lucky_mo);
                            img7.setBackgroundResource(R.drawable.lucky_mo);
                            img8.setBackgroundResource(R.drawable.lucky_mo);
                        }
                    });


                    break;
                case 3:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundResource(R.drawable.lucky_mo);
                            img1.setBackgroundResource(R.drawable.lucky_mo);
                            img2.setBackgroundResource(R.drawable.lucky_kai);
                            img3.setBackgroundResource(R.drawable.lucky_mo);
                            img5.setBackgroundResource(R.drawable.lucky_mo);
                            img6.setBackgroundResource(R.drawable.lucky_mo);
                            img7.setBackgroundResource(R.drawable.lucky_mo);
                            img8.setBackgroundResource(R.drawable.lucky_mo);
                        }
                    });

                    break;
                case 4:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundResource(R.drawable.lucky_mo);
                            img1.setBackgroundResource(R.drawable.lucky_mo);
                            img2.setBackgroundResource(R.drawable.lucky_mo);
                            img3.setBackgroundResource(R.drawable.lucky_mo);
                            img5.setBackgroundResource(R.drawable.lucky_kai);
                            img6.setBackgroundResource(R.drawable.lucky_mo);
                            img7.setBackgroundResource(R.drawable.lucky_mo);
                            img8.setBackgroundResource(R.drawable.lucky_mo);
                        }
                    });

                    break;
                case 5:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundResource(R.drawable.lucky_mo);
                            img1.setBackgroundResource(R.drawable.lucky_mo);
                            img2.setBackgroundResource(R.drawable.lucky_mo);
                            img3.setBackgroundResource(R.drawable.lucky_mo);
                            img5.setBackgroundResource(R.drawable.lucky_mo);
                            img6.setBackgroundResource(R.drawable.lucky_mo);
                            img7.setBackgroundResource(R.drawable.lucky_mo);
                            img8.setBackgroundResource(R.drawable.lucky_kai);
                        }
                    });


                    break;
                case 6:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundResource(R.drawable.lucky_mo);
                            img1.setBackgroundResource(R.drawable.lucky_mo);
                            img2.setBackgroundResource(R.drawable.lucky_mo);
                            img3.setBackgroundResource(R.drawable.lucky_mo);
                            img5.setBackgroundResource(R.drawable.lucky_mo);
                            img6.setBackgroundResource(R.drawable.lucky_mo);
                            img7.setBackgroundResource(R.drawable.lucky_kai);
                            img8.setBackgroundResource(R.drawable.lucky_mo);
                        }
                    });


                    break;
                case 7:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundResource(R.drawable.lucky_mo);
                            img1.setBackgroundResource(R.drawable.lucky_mo);
                            img2.setBackgroundResource(R.drawable.lucky_mo);
                            img3.setBackgroundResource(R.drawable.lucky_mo);
                            img5.setBackgroundResource(R.drawable.lucky_mo);
                            img6.setBackgroundResource(R.drawable.lucky_kai);
                            img7.setBackgroundResource(R.drawable.lucky_mo);
                            img8.setBackgroundResource(R.drawable.lucky_mo);
                        }
                    });


                    break;
            }

            try {
                // postInvalidate may be called from this worker thread; the background changes
                // themselves reach the views through mHandler.
                cons.postInvalidate();
                Thread.sleep(mSpeed);//延时 控制转盘移动速度
//停止位置避开余数为1和5的格子
                if (mAwardPosition % 8 == 1) {
                    // For example, 33 % 8 == 1 becomes 34 (cell 2). After one nudge the remainder
                    // is neither 1 nor 5, so later passes leave the value alone.
                    mAwardPosition++;
                } else if (mAwardPosition % 8 == 5) {
                    // For example, 37 % 8 == 5 becomes 38 (cell 6). The possible stops are then
                    // 30, 31, 32, 34, 35, 36 and 38, with cell 6 reached from both 30 and 37.
                    mAwardPosition++;
                }
                Log.v("121212",mAwardPosition+"------");
//到达中奖位置后停止动画
                isRun = this.position < mAwardPosition;
                // The stop test follows the sleep, so the last cell stays lit for a full interval
                // before the result. position does not change after this, so the result Runnable
                // reads the stopping value.
                if (!isRun) {
                    // The loop ends because isRun is now false. Clearing mThread lets the next
                    // img4 press start a new spin.
                    mThread.interrupt();//打断当前线程
                    mThread = null;
//Thread 重置
                    mAwardPosition = (int) (Math.random() * 8 + 30);//重新赋值用于下一次抽奖
                    // The prize is resolved on the main thread from prizeinfo as it stands when
                    // the Runnable runs.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (prizeinfo != null) {
                                int cell = position % 8;
                                int prizeIndex = cell -1;
                                // cell - 1 already gives the right index for cells 1 to 7; for
                                // example, cell 3 lit img2, which shows prize 2. The chain only
                                // changes cell 0, where img3 shows prize 7, from -1 to 7.
                                if (cell == 2)
                                    prizeIndex = 1;
                                else if (cell == 3)
                                    prizeIndex = 2;
                                else if (cell == 4)
                                    prizeIndex = 3;
                                else if (cell == 5)
                                    prizeIndex = 4;
                                else if (cell == 6)
                                    prizeIndex = 5;
                                else if (cell == 7)
                                    prizeIndex = 6;
                                else if (cell == 0)
                                    prizeIndex = 7;
                                Log.v("121212",cell+"========");
                                // The server is told the prize id while the toast shows at once,
                                // before that request answers.
                                initRotary(prizeinfo.get(prizeIndex).getId()+"");
                                showToast("恭喜获得" + prizeinfo.get(prizeIndex).getPrizename());
                            }
                        }
                    });
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the won prize id with the user id, signed like the other requests. Success and failure
     * both reset position to 0, so the next spin counts from the start; only success reloads the
     * screen through initData.
     */
    private void initRotary(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userid",uid);
        map.put("prizeid",id);
        String sign = CreateSign.createSign(map, "secret");
        Map<String, String> headers = new HashMap<>();
        headers.put("sign" ,sign);
        RetrofitHelper.getInstance(this).getServer().getHistoryRotaryData(map, headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<HisRotaryBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HisRotaryBean hisRotaryBean) {
                        if (hisRotaryBean.getCode() == 200){
                            position = 0;
                            // The server's finish count shows here until initData replaces the
                            // label with the local count.
                            binding.rotaryStart.setText("看视频得抽奖机会(" + hisRotaryBean.getData().getDrawtimes().getFinishtimes() + "/10)");
                            initData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure nothing is reloaded, but position is still reset so the wheel
                        // can spin again.
                        position = 0;
                        showToast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 加载全屏视频
     */
    private void initFull_screen(){
        //判断是否处于横竖屏
        int orientation = this.getResources().getConfiguration().orientation;
        //true表示横屏isLandscape false表示竖屏
        boolean isLandscape = false;
        // Only the landscape case is changed; a portrait screen keeps its orientation.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            isLandscape = true;
        }
        if (isLandscape){
            //当前为横屏，切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //创建视频广告对象
        rewardVideoAD = getRewardVideoAD();
        // Cleared before every load so that onADLoad alone marks the new ad as loaded.
        isLoadSuccess = false;

        //加载视频广告
        rewardVideoAD.loadAD();
    }

    //广告位和音量设置未变时复用已有的广告对象
    protected RewardVideoAD getRewardVideoAD() {
        RewardVideoAD videoAD;
        // The first creation stores the position id and sets currentVolumeOn, so every later call
        // takes this reuse branch. A new ad object is built only when none exists yet.
        if (rewardVideoAD != null && "REWARD_VIDEO_POS_ID".equals(currentPosId) && currentVolumeOn) {
            videoAD = rewardVideoAD;
        } else {
            // This activity is passed as the listener for every ad callback, and the last argument
            // turns the video's sound on, which currentVolumeOn records.
            videoAD = new RewardVideoAD(this, "REWARD_VIDEO_POS_ID", this, true);
            // Custom data and a user id are attached to the reward's server-side verification.
            videoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data")
                    .setUserId("APP's user id for server verify")
                    .build());
            currentPosId = "REWARD_VIDEO_POS_ID";
            currentVolumeOn = true;
        }
        return videoAD;
    }

    /**
     * Called after loadAD succeeds. It logs price details, installs the custom download-confirm
     * listener when enabled, and then shows the ad at once unless it was already shown or has
     * expired.
     */
    @Override
    public void onADLoad() {
        String msg =
                "load ad success ! expireTime = " + new Date(System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());
        // Type 0 logs the video duration along with the price level; type 1 logs the price only.
        if (rewardVideoAD
                .getRewardAdType() == 0) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM()
                    + " ,video duration = " + rewardVideoAD.getVideoDuration());
        } else if (rewardVideoAD
                .getRewardAdType() == 1) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM());
        }
        // When the custom dialog is enabled, download confirmations go through the shared listener
        // from DownloadConfirmHelper.
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
        isLoadSuccess = true;

        /*
        检查广告是否可显示，已展示或已过期时不展示
         */
        if (rewardVideoAD != null && isLoadSuccess) {
            VideoAdValidity validity = rewardVideoAD.checkValidity();
               // VALID and NONE_CACHE fall through to showAD. SHOWED and OVERDUE return, so
               // nothing appears and the user has to press the video button again.
               switch (validity) {
                   case VALID:
                       Log.i(TAG, "onClick: " + validity.getMessage());
                       break;
                   case SHOWED:
                       Log.i(TAG, "onClick: " + validity.getMessage());
                       return;
                   case OVERDUE:
                       Log.i(TAG, "onClick: " + validity.getMessage());
                       return;
                   case NONE_CACHE:
                       Log.i(TAG, "onClick: " + validity.getMessage());
                       break;
               }
            // This activity hosts the ad, and the chance comes back later through onReward.
            rewardVideoAD.showAD(CommonRandomActivity.this);
        } else {
            Toast.makeText(CommonRandomActivity.this, "加载广告失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Caching is only logged; the ad is shown from onADLoad, not here.
     */
    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    //展示广告
    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    //广告被曝光
    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    //激励触发后执行
    @Override
    public void onReward(Map<String, Object> map) {
        // Grants one chance per video for up to ten videos on a date. An empty count becomes "0",
        // and counts below 9 rise by one, each time setting the rotary flag and reloading the
        // screen. For example, watched "4" becomes "5", shown as 6/10. At "9" nothing is stored,
        // no flag is set and no toast appears.
        Log.i(TAG, "onReward " + map.get("transId"));
        SharedPreferences.Editor edit = getSharedPreferences("Rotary_time", Context.MODE_PRIVATE).edit();
        String watched = SharedPreUtils.getInstance().getString(time_data + uid);
        if (watched.equals("")){
            edit.putString("rotary", "true");
            edit.commit();
            Toast.makeText(CommonRandomActivity.this, "恭喜您获得一次抽奖机会",Toast.LENGTH_SHORT).show();
            SharedPreUtils.getInstance().putString(time_data + uid, "0");
            // initData rebinds both listeners with the new count and refreshes the labels.
            initData();
        }else if (Integer.parseInt(watched) < 9){
            edit.putString("rotary", "true");
            edit.commit();
            Toast.makeText(CommonRandomActivity.this, "恭喜您获得一次抽奖机会",Toast.LENGTH_SHORT).show();
            SharedPreUtils.getInstance().putString(time_data + uid, (Integer.parseInt(watched) + 1)+"");
            initData();
        }
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "激励视频广告被点击");
    }

    /**
     * Playback ending is only logged; the chance is granted in onReward.
     */
    @Override
    public void onVideoComplete() {
        Log.i(TAG, "视频播放完毕");
    }

    /**
     * Closing the ad changes no count; counts change only in onReward.
     */
    @Override
    public void onADClose() {
        Log.i(TAG, "激励视频广告被关闭");
    }

    /**
     * Ad load and show failures are only logged. The user gets no message, and isLoadSuccess stays
     * false.
     */
    @Override
    public void onError(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, "onError, adError=" + msg);
    }


}
