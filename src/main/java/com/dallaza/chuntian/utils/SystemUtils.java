package com.dallaza.chuntian.utils;

import java.util.Locale;

public class SystemUtils {

    /**
     * Formats a duration in milliseconds: "mm" becomes the minutes, "ss" the seconds, e.g. ("mm:ss", 75000) -> "01:15".
     */
    public static String formatTime(String pattern, long milli) {
        long seconds = milli / 1000;
        return pattern.replace("mm", String.format(Locale.US, "%02d", seconds / 60))
                .replace("ss", String.format(Locale.US, "%02d", seconds % 60));
    }
}
