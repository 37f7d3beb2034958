/*
 * Shows a short toast of a string resource through the application context.
 */
package com.dallaza.chuntian.utils;

import android.widget.Toast;

import com.dallaza.chuntian.App;

public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
