// Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTNativeExpressAd: render() makes a plain placeholder view of
// the accepted size and reports onRenderSuccess, then onAdShow. It is a landing-page ad, never a download.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * This stub ignores the interval; Pangle rotates a carousel of banners at this interval.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub always reports a landing-page ad; in Pangle the type depends on the ad served.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * The listener is dropped here, so download callbacks never fire, unlike Pangle with download
     * ads.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(context);
        placeholder.setText("广告");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSlot.getExpressViewAcceptedHeight() * density)));
        placeholder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
        view = placeholder;
        if (listener != null) {
            listener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
            listener.onAdShow(view, getInteractionType());
        }
    }

    public void destroy() {
        view = null;
    }
}
