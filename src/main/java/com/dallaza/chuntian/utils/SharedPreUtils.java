package com.dallaza.chuntian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallaza.chuntian.App;

/**
 * The app's shared key-value store. getString answers the literal "" for a missing key.
 */
public class SharedPreUtils {

    private static SharedPreUtils instance;

    /** Looked up on each use, so the store is always the running application's. */
    private SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("shared_pre", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
