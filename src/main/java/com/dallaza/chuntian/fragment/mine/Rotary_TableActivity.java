/*
 * Runs a lucky-wheel screen where each spin is earned by watching a rewarded video ad. It first
 * fetches the server's date, and that date string becomes the storage key for the day's counters:
 * the bare date holds the rewards granted and the date plus ":" holds the spins made. A button
 * click checks the reward count and loads an ad. onADLoad then checks the ad's validity and shows
 * it, and onReward raises the count and unlocks the wheel. When the wheel stops, it locks again
 * and the spin count goes up. time_data stays null until a successful date response arrives, and
 * the click, reward and wheel handlers all build their keys from it.
 */
package com.dallaza.chuntian.fragment.mine;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.TimeBean;
import com.dallaza.chuntian.databinding.RotaryTableActivityBinding;
import com.dallaza.chuntian.util.DownloadConfirmHelper;
import com.dallaza.chuntian.util.LuckyView;
import com.dallaza.chuntian.util.Md5Encrypt;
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

public class Rotary_TableActivity extends BaseActivity implements RewardVideoADListener {
    private  static final String TAG=Rotary_TableActivity.class.getSimpleName();
    /**
     * Bound in bindingView from the inflated content view; every handler reaches the button and
     * the wheel through it.
     */
    private RotaryTableActivityBinding binding;
    private RewardVideoAD rewardVideoAD;
    /**
     * Together with currentPosId, records how the cached ad was built, so getRewardVideoAD can
     * tell whether to reuse it.
     */
    private boolean currentVolumeOn;
    /**
     * Cleared before each load and set only in onADLoad.
     */
    private boolean isLoadSuccess;
    private String currentPosId;
    /**
     * Server date used as the key for the day's counters; empty handlers leave it null if the
     * request fails.
     */
    private String time_data;

    @Override
    protected void bindingView(View contentView) {
        super.bindingView(contentView);
        binding=RotaryTableActivityBinding.bind(contentView);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.rotary_table_activity;
    }

    @Override
    protected void initView() {
  initData();
    }

    private void initData() {
        // The sign is the MD5 of a fixed string with no time or counter in it, so every request
        // sends the same value.
        String Md5Str= Md5Encrypt.md5("secret");
        HashMap<String,String> map=new HashMap<>();
        map.put("sign",Md5Str);
        // The request runs on the IO scheduler and its result arrives on the main thread, so
        // onNext can update the button directly.
        RetrofitHelper.getInstance(this).getServer().getTimeData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TimeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TimeBean timeBean) {
                        // Only a 200 response sets the date; any other code leaves time_data unset
                        // and keeps the layout's button text.
                        if (timeBean.getCode()==200) {
                            String time_data = timeBean.getCurdate();
                            // The local shadows the field, so the qualified assignment is what
                            // lets the listeners below see the date.
                            Rotary_TableActivity.this.time_data=time_data;
                            // Read once the date is known: the key without the colon is the count
                            // written in onReward, not the spin count. The button shows the chances
                            // left as 10 minus the stored value, so "3" shows (7). A value above 10
                            // leaves the layout's text in place.
                            String rewardCount = SharedPreUtils.getInstance().getString(time_data);

                            if (!rewardCount.equals("")){
                                int value=Integer.parseInt(rewardCount);
                                Log.v("qqqq_qqqq",rewardCount);
                                if (value<10){
                                    binding.rotaryStart.setText("看视频得抽奖机会("+ (10-value)+")");
                                }else if (value==10) {
                                    binding.rotaryStart.setText("看视频得抽奖机会(0)");
                                }

                            }else {
                                binding.rotaryStart.setText("看视频得抽奖机会(10)");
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




        // Called when a spin animation ends; this is the only place the spin counter is written.
        binding.luckyView.setLuckAnimationEndListener(new LuckyView.OnLuckAnimationEndListener() {
            @Override
            public void onLuckAnimationEnd(int selectPosition, String content) {
                Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT).show();
                // One spin per reward: the wheel locks until the next video's reward.
                binding.luckyView.setClickable(false);

                // The colon suffix keeps the spin counter separate from the reward counter under
                // the same date.
                String spinCount = SharedPreUtils.getInstance().getString(time_data + ":");


                if (!spinCount.equals("")){
                    int value=Integer.parseInt(spinCount);

                    // The spin count is capped at 10: "9" becomes "10", and "10" stays as it is.
                    if (value<10){

                        SharedPreUtils.getInstance().putString(time_data + ":",""+ (1+value));

                    }

                }else {

                    SharedPreUtils.getInstance().putString(time_data + ":","1");

                }

            }

        });


        binding.rotaryStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read again on each click instead of being cached, because onReward
                // may have raised it since the screen opened.
                String rewardCount = SharedPreUtils.getInstance().getString(time_data);

                if (!rewardCount.equals("")){
                    int value=Integer.parseInt(rewardCount);
                    Log.v("qqqq_qqqq",rewardCount);
                    // Values below 10 load an ad; from 10 on the day's chances are used up and
                    // the wheel stays locked. The wheel unlocks only in onReward.
                    if (value<10){
                        initFull_screen();
                    }else {
                        showToast("当日次数已用尽");
                        binding.luckyView.setClickable(false);
                    }
                }else {
                    initFull_screen();
                }



            }
        });
    }



private void initFull_screen() {

    // Forces portrait before loading if the device is in landscape; a portrait screen is left
    // unchanged.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    // Reuses the cached ad object when its settings match. isLoadSuccess is cleared so that only a
    // fresh onADLoad can mark the load as done.
    rewardVideoAD = getRewardVideoAD();
        isLoadSuccess = false;

        rewardVideoAD.loadAD();
}

    protected RewardVideoAD getRewardVideoAD() {
        // A new ad is built when none exists, when the stored id differs, or when currentVolumeOn
        // is false. After the first build, both fields match, so later calls return the same
        // object.
        if(rewardVideoAD == null || !"1072508132237343".equals(currentPosId) || true != currentVolumeOn) {

            rewardVideoAD = new RewardVideoAD(this,"1072508132237343", this, true);
            //服务端奖励验证的设置，可按需设置
            ServerSideVerificationOptions options = new ServerSideVerificationOptions
                    .Builder()
                    .setCustomData("APP's custom data")
                    .setUserId("APP's user id for server verify")
                    .build();
            // Attaches fixed custom-data and user-id strings for server-side reward verification;
            // they are set only when a new ad object is built.
            rewardVideoAD.setServerSideVerificationOptions(options);


            currentPosId = "1072508132237343";
            currentVolumeOn = true;
        }
        return rewardVideoAD;
    }
    @Override
    public void onADLoad() {
        String message = "load ad success ! expireTime = " + new Date(System.currentTimeMillis()
                + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());
        // 0: 视频类型, 1: 页面类型
        if (rewardVideoAD.getRewardAdType() == 0) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM() + " ,video duration = " + rewardVideoAD.getVideoDuration());
        } else if (rewardVideoAD.getRewardAdType() == 1) {
            Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + ", ECPM: " + rewardVideoAD.getECPM());
        }

        // Uses the shared custom download-confirm listener only when the helper's flag enables it.
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);

        }
        isLoadSuccess = true;


        if(rewardVideoAD != null && isLoadSuccess) {
            VideoAdValidity validity = rewardVideoAD.checkValidity();


            // SHOWED and OVERDUE return without showing the ad. NONE_CACHE falls through with
            // VALID, so an ad whose material is not cached yet is still shown.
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
            }
            rewardVideoAD.showAD(this);
        } else {
            Toast.makeText(this, "加载广告失败！", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     *激励视频广告素材物料缓存成功
     */
    @Override
    public void onVideoCached() {
        // Logs only; showing is started from onADLoad and does not wait for this cache event.
        Log.i(TAG, "onVideoCached");

    }

    /**
     *激励视频广告页面展示
     */
    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");

    }

    /**
     *激励视频触发曝光回调
     */
    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");

    }

    /**
     *激励视频触发激励，data中带有服务端验证的交易id transId
     */
    @Override
    public void onReward(Map<String, Object> data) {
        // transId is the transaction id the ad SDK passes for server-side verification.
        Log.i(TAG, "onReward " + data.get("transId"));
        Toast.makeText(this, "恭喜您获得一次抽奖机会", Toast.LENGTH_SHORT).show();

        String rewardCount = SharedPreUtils.getInstance().getString(time_data);


        // The reward unlocks the wheel for one spin. An empty count is set to "1"; an existing
        // count below 10 goes up by one and the button text, which in this branch includes
        // "/10", shows the chances left.
        binding.luckyView.setClickable(true);
        if (!rewardCount.equals("")){
            int value=Integer.parseInt(rewardCount);

            if (value<10){
                SharedPreUtils.getInstance().putString(time_data,""+ (1+value));
                // With a stored value of 3, the count becomes 4 and the text shows 9-3=6/10, the
                // same figure as 10 minus the new count.
                binding.rotaryStart.setText("看视频得抽奖机会("+ (9-value)+"/10)");
            }else if (value==10) {
                binding.rotaryStart.setText("看视频得抽奖机会(0)");
            }



        }else {

            // On the first reward of the day only the count is stored; the button text is not
            // updated here.
            SharedPreUtils.getInstance().putString(time_data,"1");
        }

    }

    /**
     *激励视频广告被点击
     */
    @Override
    public void onADClick() {
        Log.i(TAG, "激励视频广告被点击");

    }

    /**
     *激励视频播放完毕触发的回调
     */
    @Override
    public void onVideoComplete() {
        Log.i(TAG, "视频播放完毕");


    }

    /**
     *激励视频广告被关闭
     */
    @Override
    public void onADClose() {
        Log.i(TAG, "激励视频广告被关闭");


    }

    /**
     * 广告出错回调
     */
    @Override
    public void onError(AdError adError) {
        // Formats the SDK's error code and message with the default locale; the error is logged
        // but not shown to the user.
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, "onError, adError=" + msg);

    }
}
