/*
 * Empties a folder tree depth-first. It removes every file and subfolder beneath a given path, the
 * app's internal cache folder, or its external cache folder, and always keeps the top folder
 * itself.
 */
package com.dorletro.sxw.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Deletes the files inside cache folders, keeping the folders. */
public class DataCleanManager {
    public static void cleanCustomCache(String path) {
        deleteContents(new File(path));
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        // The external cache is only touched while external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a plain file or an unreadable folder, and dir can be null when
        // no external cache folder exists. Both cases end the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first so that child.delete() meets an empty folder. The result
            // of delete is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
