// Stand-in for the Umeng share/sign-in SDK (not served): QQ and WeChat sign-in answer at once with a local
// test identity instead of opening the other app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.handler.getLooper() != Looper.getMainLooper()) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    /** Sign-in: onStart now, onComplete with the token once the main thread runs again. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
        authorized.add(platform);
    }

    /** The signed-in user's profile, keys as the SDK names them. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
        authorized.add(platform);
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> identity = identity(platform);
        handler.post(() -> {
            if (identity == null) {
                listener.onError(platform, action, new UnsupportedOperationException(platform + " sign-in"));
            } else {
                listener.onComplete(platform, action, identity);
            }
        });
    }

    private static Map<String, String> identity(SHARE_MEDIA platform) {
        String prefix;
        String name;
        if (platform == SHARE_MEDIA.QQ) {
            prefix = "qq";
            name = "QQ测试用户";
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            prefix = "wx";
            name = "微信测试用户";
        } else {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", prefix + "-test-uid");
        map.put("openid", prefix + "-test-openid");
        map.put("unionid", prefix + "-test-unionid");
        map.put("access_token", prefix + "-test-access-token");
        map.put("expires_in", "7776000");
        map.put("name", name);
        map.put("gender", "男");
        map.put("iconurl", "http://localhost/" + prefix + "-test-avatar.png");
        return map;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Drops the answers not yet delivered. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
