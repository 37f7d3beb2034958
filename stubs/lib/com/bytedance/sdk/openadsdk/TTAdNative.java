// Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTAdNative: a banner request loads at once, one placeholder ad
// per requested count.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
            ads.add(new TTNativeExpressAd(context, adSlot));
        }
        listener.onNativeExpressAdLoad(ads);
    }
}
