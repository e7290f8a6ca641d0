/*
 * Measures and empties the app's internal and external cache directories, keeping the directories
 * themselves. getSize walks the tree adding file lengths, and a null or missing directory counts
 * as 0. deleteChildren and delete call each other, clearing a directory's contents before deleting
 * it.
 */
package com.lanbera.cutedogbot.utils;

import android.content.Context;
import android.text.format.Formatter;

import com.lorvinix.lib.App;

import java.io.File;

/**
 * 缓存大小和清理
 */
public class CleanUtils {

    public static boolean cleanInternalCache() {
        return deleteChildren(App.Companion.getInstance().getCacheDir());
    }

    public static boolean cleanExternalCache() {
        return deleteChildren(App.Companion.getInstance().getExternalCacheDir());
    }

    /**
     * 内部和外部缓存目录的总大小，如 "1.2 MB"；空缓存为 "0K"，设置页以此判断已清理
     */
    public static String getTotalCacheSize(Context context) {
        long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        return size == 0 ? "0K" : Formatter.formatFileSize(context, size);
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static boolean deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return true;
        boolean ok = true;
        for (File child : children) {
            // &= does not short-circuit, so one failed delete does not stop the rest; the result
            // is false if any delete failed.
            ok &= delete(child);
        }
        return ok;
    }

    private static boolean delete(File file) {
        deleteChildren(file);
        return file.delete();
    }
}
