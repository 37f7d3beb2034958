/*
 * Turns dp into pixels, rounded to the nearest whole: 3 dp at density 1.5 gives 5.
 */
package com.t.y.mvp.utils;

import android.content.Context;

public class MvpUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
