/*
 * Deletes everything inside a folder, recursively, while keeping the folder itself; the target is
 * either the app's cache folder or a folder given by path.
 */
package com.evvonex.printer.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    // Empties the app's cache folder, the one CacheUtils.getCacheSize measures
    public static void deleteFiles(Context context) {
        deleteChildren(context.getCacheDir());
    }

    // Empties the given folder; the folder itself stays
    public static void deleteFiles(String dirPath) {
        deleteChildren(new File(dirPath));
    }

    /**
     * Deletes every file and folder under dir, depth first. A missing dir or a plain file is left
     * as it is.
     */
    private static void deleteChildren(File dir) {
        // listFiles returns null both for a path that does not exist and for a plain file, so the
        // null check covers both.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Recursing first empties a subfolder, because File.delete removes only empty
                // folders.
                deleteChildren(child);
            }
            // The boolean result of delete is not checked, so a file that cannot be removed stays
            // and the loop goes on.
            child.delete();
        }
    }
}
