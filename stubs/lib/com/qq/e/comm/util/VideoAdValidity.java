// Stand-in for the GDT (Tencent Ads) SDK's VideoAdValidity, which is not served by Maven Central.
package com.qq.e.comm.util;

/** Whether a loaded ad may still be shown. */
public enum VideoAdValidity {
    VALID("广告有效"),
    SHOWED("广告已经展示过"),
    OVERDUE("广告已过期"),
    NONE_CACHE("广告素材未缓存");

    private final String message;

    VideoAdValidity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
