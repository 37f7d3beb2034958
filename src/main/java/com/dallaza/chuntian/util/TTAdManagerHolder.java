package com.dallaza.chuntian.util;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Hands out the Pangle ad manager.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
