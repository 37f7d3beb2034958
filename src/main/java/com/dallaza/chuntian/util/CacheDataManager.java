/*
 * Sums the sizes of all files under the internal cache folder, plus the external one when external
 * storage is mounted, and formats the total in megabytes. Clearing walks the same folders and
 * deletes their contents. Both paths use recursive helpers that treat a missing folder, or one
 * that cannot be listed, as empty.
 */
package com.dallaza.chuntian.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache folders (internal, and external when mounted): their total size in megabytes with
 * one decimal, as "2.5M", and clearing their contents.
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // A null external cache folder counts as zero, because folderSize returns 0 for null.
            size += folderSize(context.getExternalCacheDir());
        }
        // Divides by 1024 twice and keeps one decimal with HALF_UP; for example, 2,621,440 bytes
        // is exactly 2.5 MB and prints "2.5M".
        return new BigDecimal(size / 1024.0 / 1024.0).setScale(1, RoundingMode.HALF_UP).toPlainString() + "M";
    }

    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            clearFolder(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the path cannot be listed, and that folder then counts as
        // zero.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds; the folder itself stays. */
    private static void clearFolder(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied first because File.delete does not remove a directory
                // that still has entries.
                clearFolder(child);
            }
            // The result of delete is ignored, so an entry that cannot be removed stays and the
            // walk goes on.
            child.delete();
        }
    }
}
