/*
 * Builds the welfare screen: it shows the sign-in streak, today's reading time and reading-goal
 * rows, and a daily video counter, and it plays reward videos. Data comes from signed Retrofit
 * calls that run on the io scheduler and are observed on the main thread, and each success handler
 * writes into the view binding. This activity is the video listener, so the load, show and reward
 * callbacks come back here. The flag video_true is set by the button that was tapped, and onReward
 * reads it to grant either thirty ad-free minutes or 100 gold coins plus one more on the per-day
 * count.
 */
package com.dallaza.chuntian.fragment.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.ContinuousSignBean;
import com.dallaza.chuntian.bean.DurationBean;
import com.dallaza.chuntian.bean.TimeBean;
import com.dallaza.chuntian.bean.VideoBean;
import com.dallaza.chuntian.databinding.WelfareActivityBinding;
import com.dallaza.chuntian.fragment.bookshelf.SignInActivity;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.util.DownloadConfirmHelper;
import com.dallaza.chuntian.util.Md5Encrypt;
import com.dallaza.chuntian.util.gailv.CommonRandomActivity;
import com.dallaza.chuntian.utils.SharedPreUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.t.y.mvp.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WelfareActivity extends BaseActivity implements RewardVideoADListener {

    private static final String TAG = "WelfActivity";
    private String userid;
    private String time_data;
    private WelfareActivityBinding binding;
    /**
     * Set to true on every timer tick and to false when the timer finishes, matching the
     * "timer_true" flag written to the timer_read preferences.
     */
    private boolean timer_true=false;
    /**
     * Chooses what onReward grants: true after the first video button (ad-free time), false after
     * the second (coins and a count increment); the ad-free branch resets it to false.
     */
    private boolean video_true=false;
    /**
     * Set once the sign-in screen has been opened and not cleared here, so every later onResume
     * reloads the streak.
     */
    private boolean sign_true=false;
    private CountDownTimer timer;

    @Override
    protected void bindingView(View contentView) {
        super.bindingView(contentView);
        binding = WelfareActivityBinding.bind(contentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.welfare_activity;
    }

    @Override
    protected void initView() {
        // The user id goes into every request body and into each signature, so all three loaders
        // below depend on it being read first.
        userid = getIntent().getStringExtra("userid");

        //连续签到
        initContinuouosSign();

        //每日福利
        initRecycle();

        //视频广告
        initVideo();

        //一般功能
        initData();

        //幸运转盘
        initLucky();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if(sign_true){
            // Re-fetches the streak so it reflects a sign-in just made on the sign-in screen.
            initContinuouosSign();
        }
    }

    private void initContinuouosSign() {
        // initData sets an identical listener on this button later, which replaces this one.
        binding.welfareSignBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelfareActivity.this,SignInActivity.class));
                sign_true=true;
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // The signature is computed over exactly the params map sent with the request, so any
        // field added to params must be added before this call.
        String sign = CreateSign.createSign(params, "secret");
        Map<String, String> param = new HashMap<>();
        param.put("sign", sign);

        RetrofitHelper.getInstance(this)
                .getServer()
                .getCon_SignData(params,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ContinuousSignBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContinuousSignBean continuousSignBean) {
                        // Only code 200 updates the labels; other codes and errors are ignored,
                        // and the previous text stays.
                        if(continuousSignBean.getCode()==200){
                            binding.welfareConSign.setText(continuousSignBean.getData().getSigncon() + "天");
                            // Example: signdays 3 and goldcoin 50 give "再连签3天可获得50金币".
                            binding.welfareConSignMoney.setText("再连签" + continuousSignBean.getData().getSigndays() + "天可获得" + continuousSignBean.getData().getGoldcoin() + "金币");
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


    private void initLucky() {
        binding.welfareLucky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelfareActivity.this,CommonRandomActivity.class));
            }
        });
    }

    private void initData() {
        //关闭按钮，简单调用
        binding.welfareFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //连续签到
        binding.welfareSignBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelfareActivity.this, SignInActivity.class));
                sign_true=true;
            }
        });


    }

    private void initVideo() {
        String time_info = "secret";
         // The signature is an MD5 of a fixed string, so every date request carries the same sign.
         String sign = Md5Encrypt.md5(time_info);
        Map<String, String> param1 = new HashMap<>();
        param1.put("sign", sign);

        RetrofitHelper.getInstance(this)
                .getServer()
                .getTimeData(param1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TimeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TimeBean timeBean) {
                        if(timeBean.getCode()==200){
                            // The server's current date prefixes the count key, so the count
                            // starts over when the server date changes.
                            time_data = timeBean.getCurdate();

                            // The day's count is stored as a decimal string under the key date +
                            // "video"; no stored value shows 0/10.
                            String videoCount = SharedPreUtils.getInstance().getString(time_data + "video");
                            if(videoCount==""){
                                binding.welfareVideoTitle.setText("0/10");
                            }else{
                                int count = Integer.parseInt(videoCount);
                                binding.welfareVideoTitle.setText(count+"/10");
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

        // The ad-free video has no daily cap check and never touches the count.
        binding.welfareVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video_true=true;
                initFull_screen();
            }
        });
        binding.welfareVideoTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the coming reward as the coin reward for onReward.
                video_true=false;
                String videoCount = SharedPreUtils.getInstance().getString(time_data + "video");
                if(videoCount ==""){
                    binding.welfareVideoTitle.setText("0/10");
                    int count = 0;
                    if(count >=0 && count<=9){
                        initFull_screen();
                    }else{
                        showToast("观看次数用尽");
                    }
                }else{
                    int count = Integer.parseInt(videoCount);
                    binding.welfareVideoTitle.setText(count+"/10");
                    // Counts 0 to 9 may still play, which caps the coin video at ten per day: at 9
                    // the video plays, the reward makes it 10, and later taps only show the toast.
                    if(count >=0 && count<=9){
                        initFull_screen();
                    }else{
                        showToast("观看次数用尽");
                    }
                }

            }
        });
    }

    /**
     * Forces portrait before loading; the ad is shown from onADLoad, not here.
     */
    private void initFull_screen() {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        rewardVideoAD = getRewardVideoAD();
        // Cleared before each load so that only a completed load sets it again.
        isLoadSuccess = false;



        rewardVideoAD.loadAD();

    }


    private RewardVideoAD rewardVideoAD;

    /**
     * Placement id and volume setting of the cached instance, compared on each call to decide
     * whether it can be reused.
     */
    private String currentPosId;
    private boolean currentVolumeOn;
    private boolean isLoadSuccess;

    /**
     * Because the first call stores the fixed placement id and volume on, every later call returns
     * the same instance, and initFull_screen reloads that instance on each tap.
     */
    protected RewardVideoAD getRewardVideoAD() {
        RewardVideoAD rewardVideoAD; // 复用已有的广告实例，否则新建
        if (this.rewardVideoAD != null && "1072508132237343".equals(currentPosId) && true == currentVolumeOn) {
            rewardVideoAD = this.rewardVideoAD;
        } else {
            // This activity is passed as the listener, so every ad callback in this class comes
            // from this instance; the last argument turns volume on.
            rewardVideoAD = new RewardVideoAD(this, "1072508132237343", this, true);
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data")
                    .setUserId("APP's user id for server verify")
                    .build();
            currentPosId = "1072508132237343";
            rewardVideoAD.setServerSideVerificationOptions(options);
            currentVolumeOn = true;
        }
        return rewardVideoAD;

    }

    /**
     * 广告加载成功，可在此回调后进行广告展示
     **/
    @Override
    public void onADLoad() {
        StringBuilder sb = new StringBuilder();
        // The remaining time (expire timestamp minus elapsedRealtime) is added to the current
        // wall-clock time to form the expiry date.
        sb.append("load ad success ! ").append("expireTime = ")
                .append(new Date(System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime()));
        if (rewardVideoAD.getRewardAdType() == 0) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM() +
                    " ,video duration = " + rewardVideoAD.getVideoDuration());
        } else if (rewardVideoAD.getRewardAdType() == 1) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM());
        }
        // Attaches the shared download-confirm listener only when
        // DownloadConfirmHelper.USE_CUSTOM_DIALOG is set.
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
        isLoadSuccess = true;
        if (rewardVideoAD != null && isLoadSuccess) {
            VideoAdValidity validity = rewardVideoAD.checkValidity();
            // An ad already shown or expired returns without being shown; NONE_CACHE and VALID
            // fall through to showAD.
            switch (validity) {
                case SHOWED:
                    Log.i(TAG, "onClick: " + validity.getMessage());
                    return;
                case OVERDUE:
                    Log.i(TAG, "onClick: " + validity.getMessage());
                    return;
                case NONE_CACHE:
                case VALID:
                    Log.i(TAG, "onClick: " + validity.getMessage());
                    break;
                default:
                    break;
            }
            rewardVideoAD.showAD(this);
        } else {
            Toast.makeText(this, "加载广告失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 视频素材缓存成功
     */
    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    /**
     * 广告展示
     */
    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }



    /**
     * 激励视频触发激励（观看视频大于一定时长或者视频播放完毕）
     */
    @Override
    public void onReward(Map<String, Object> map) {
        Log.i(TAG, "onReward " + map.get("transId"));
        // The ad-free branch; it consumes the flag so the next reward goes to the coin branch
        // unless the first button is tapped again.
        if(video_true){
            video_true=false;
            Toast.makeText(this, "恭喜您获得30分钟免除广告奖励", Toast.LENGTH_SHORT).show();
            // The editor is captured by the timer below, which writes the flag through it for the
            // whole thirty minutes.
            SharedPreferences.Editor edit = getSharedPreferences("timer_read", MODE_PRIVATE).edit();
            // A new reward starts the thirty minutes again: the running timer must not end it.
            if(timer != null){
                timer.cancel();
            }
            // 30*60*1000 = 1,800,000 ms with a 1000 ms interval, so about 1800 ticks, each
            // committing "true" synchronously.
            timer = new CountDownTimer( 30*60*1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timer_true=true;
                    edit.putString("timer_true","true");
                    edit.commit();
                }

                @Override
                public void onFinish() {
                    // On expiry the flag goes back to "false" and the field is nulled, so the next
                    // reward creates a new timer.
                    timer_true=false;
                    edit.putString("timer_true","false");
                    edit.commit();
                    if(timer != null){
                        timer.cancel();
                        timer =null;
                    }

                }
            }.start();

        }else{
            //视频激励
            Map<String, String> params = new HashMap<>();
            params.put("userid", userid);
            // The coin amount is part of the signed params, so the server receives 100 together
            // with a signature over it.
            params.put("goldcoin", 100 + "");
            String sign = CreateSign.createSign(params, "secret");
            Map<String, String> param = new HashMap<>();
            param.put("sign", sign);

            RetrofitHelper.getInstance(WelfareActivity.this)
                    .getServer()
                    .getVideoData(params, param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<VideoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VideoBean videoBean) {
                            // After a success the day's count goes up by one, for example "3"
                            // becomes "4"; with no stored value it starts at "1".
                            if(videoBean.getCode()==200){

                                String videoCount = SharedPreUtils.getInstance().getString(time_data + "video");
                                if(videoCount !=""){
                                    int count = Integer.parseInt(videoCount);
                                    SharedPreUtils.getInstance().putString(time_data + "video",""+(count+1));

                                }else{
                                    SharedPreUtils.getInstance().putString(time_data + "video","1");
                                }

                                // Fetches the date again and redraws the counter; it also
                                // registers the two video click listeners again.
                                initVideo();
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
     * 激励视频广告被点击
     */
    @Override
    public void onADClick() {
        Log.i(TAG, "激励视频广告被点击");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "视频播放完毕");

    }

    /**
     * 激励视频广告被关闭
     */
    @Override
    public void onADClose() {
        Log.i(TAG, "激励视频广告被关闭");
    }

    /**
     * 广告流程出错
     */
    @Override
    public void onError(AdError error) {
        // Ad errors are only logged; nothing is shown to the user.
        Log.i(
                TAG,
                "onError, adError=" + String.format(
                        Locale.getDefault(),
                        "onError, error code: %d, error msg: %s",
                        error.getErrorCode(),
                        error.getErrorMsg()));
    }


    /**
     * 每日福利
     */
    private void initRecycle() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // Same signing pattern as the streak request: sign over the body map, sent in its own map.
        String sign = CreateSign.createSign(params, "secret");
        Map<String, String> param = new HashMap<>();
        param.put("sign", sign);

        RetrofitHelper.getInstance(this)
                .getServer()
                .getDurationData(params, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<DurationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DurationBean durationBean) {
                        if(durationBean.getCode()==200) {
                            //金币获得记录
                            DurationBean.DataBean dataBean = durationBean.getData();
                            //阅读时长
                            Double readtime = new Double(dataBean.getReadtime());//时间
                            // intValue truncates, so a read time of 12.7 shows as 12 minutes.
                            int minutes = readtime.intValue();
                            binding.welfareReadTime.setText("今日已读" + minutes + "分钟");
                            binding.welfareReadTime1.setText("今日已读" + minutes + "分钟");

                            binding.welfareRecycle.setLayoutManager(new LinearLayoutManager(WelfareActivity.this));
                            // A new adapter is built from each successful response, so the rows
                            // always show the latest axes.
                            binding.welfareRecycle.setAdapter(new WelfareAdapter(WelfareActivity.this, dataBean));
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
