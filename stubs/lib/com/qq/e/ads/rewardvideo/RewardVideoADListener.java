// Stand-in for the GDT (Tencent Ads) SDK's RewardVideoADListener, which is not served by Maven Central.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/** The events of a reward video, in the order the SDK reports them. */
public interface RewardVideoADListener {

    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
