/*
 * Measures files and directories in bytes and formats sizes for display. getCacheSize walks the
 * app cache directory through getDirSize, which recurses into subdirectories and adds getFileSize
 * for each file. A path that does not exist counts as 0.
 */
package com.evvonex.printer.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

public class CacheUtils {

    // 获取app默认缓存目录的大小
    public static long getCacheSize(Context context) {
        long cacheSize = 0;
        try {
            // If any exception is thrown during the walk, it is logged and the result stays 0, not
            // a partial total.
            cacheSize = getDirSize(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    // 获取指定文件的大小
    public static long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            size = file.length();
        }
        return size;
    }

    public static long getFileSize(String filepath) {
        return getFileSize(new File(filepath));
    }

    /**
     * 格式化大小
     */
    @SuppressLint("DefaultLocale")
    public static String formatSize(long size) {
        String result = "";
        float baseBit = 1024.0f;
        // Each unit step is 1024, and anything above bytes gets one decimal. For example, 512
        // gives "512B", 1536 gives "1.5KB", 3145728 gives "3.0MB", and anything from 1073741824
        // upward is shown in GB.
        if (size < 1024) {
            result = String.format("%dB", size);
        } else if (size < 1024 * 1024) {
            result = String.format("%1.1fKB", (float) size / baseBit);
        } else if (size < 1024 * 1024 * 1024) {
            result = String.format("%1.1fMB", (float) size / (baseBit * baseBit));
        } else {
            result = String.format("%1.1fGB", (float) size
                    / (baseBit * baseBit * baseBit));
        }
        return result;
    }

    // 获取指定文件夹内所有文件大小的和
    public static long getDirSize(File file) {
        long size = 0;
        if (file.exists()) {
            File[] children = file.listFiles();
            // Subdirectories are summed depth first. Each file adds its own length to the running
            // total.
            for (int i = 0; i < children.length; i++) {
                if (children[i].isDirectory()) {
                    size += getDirSize(children[i]);
                } else {
                    size += getFileSize(children[i]);
                }
            }
        }
        return size;
    }
}
