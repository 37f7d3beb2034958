// Stand-in for the Umeng share SDK (not served): open() shares the media to the first listed platform
// at once (no share board, no platform app) and reports start and success to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private UMWeb web;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        SHARE_MEDIA platform = platforms[0];
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
