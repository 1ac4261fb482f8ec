/*
 * Measures the total file size of a folder tree and formats byte counts with binary units and two
 * decimals.
 */
package com.dorletro.sxw.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {
    /** Total bytes of the files under path. */
    public static long getFolderSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // A null listing means a plain file, so its own length counts. A missing path gives
        // File.length() 0, and an empty folder sums to 0.
        if (children == null) return file.length();
        long total = 0;
        // Only file lengths are summed; folder entries add nothing themselves.
        for (File child : children) total += size(child);
        return total;
    }

    /** "0B", "512B", "1.50KB", "2.00MB", "1.00GB". */
    public static String formatFileSizeToString(long size) {
        if (size < 1024) return size + "B";
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: 1536 is not below 1024, so this branch gives 1536/1024.0 = 1.5, formatted as
        // "1.50KB".
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
