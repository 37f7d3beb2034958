// Stand-in for the GDT (Tencent Ads) SDK's RewardVideoAD, which is not served by Maven Central: the ad loads
// at once, and showing it plays nothing but reports show, expose, reward, complete and close in the SDK's order.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {

    private static final long VALID_FOR = 30 * 60 * 1000L;

    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ServerSideVerificationOptions options;
    private DownloadConfirmListener downloadConfirmListener;
    private long expireTimestamp;
    private boolean showed;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads a fresh ad: onADLoad, then onVideoCached, on the main thread. */
    public void loadAD() {
        handler.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_FOR;
            showed = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Plays the loaded ad to its end at once. */
    public void showAD(Activity activity) {
        showed = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + ":" + UUID.randomUUID());
            listener.onReward(reward);
            listener.onVideoComplete();
            listener.onADClose();
        });
    }

    public VideoAdValidity checkValidity() {
        if (expireTimestamp == 0) {
            return VideoAdValidity.NONE_CACHE;
        } else if (showed) {
            return VideoAdValidity.SHOWED;
        } else if (SystemClock.elapsedRealtime() > expireTimestamp) {
            return VideoAdValidity.OVERDUE;
        }
        return VideoAdValidity.VALID;
    }

    /** On the elapsedRealtime clock. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    /** 0 a video ad, 1 a page ad. */
    public int getRewardAdType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    /** Milliseconds. */
    public int getVideoDuration() {
        return 15000;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }
}
