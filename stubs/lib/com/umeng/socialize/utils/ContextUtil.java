// Stand-in for the Umeng SDK (not served): the application context it keeps.
package com.umeng.socialize.utils;

import android.content.Context;

import com.dallaza.chuntian.App;

public class ContextUtil {

    public static Context getContext() {
        return App.getContext();
    }
}
