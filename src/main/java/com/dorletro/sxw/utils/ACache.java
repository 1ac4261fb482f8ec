/*
 * Stores and reads whole strings as UTF-8 text files, one file per key, in a folder named ACache
 * inside the context's cache directory. Each put replaces that key's file entirely.
 */
package com.dorletro.sxw.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Scanner;

/** String cache kept as files under the app's cache folder. */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // Creates the folder on the first put. A write error is only printed.
        dir.mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file(key)), "UTF-8")) {
            w.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored text, or null when the key was never put. */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (Scanner s = new Scanner(f, "UTF-8")) {
            // "\\A" matches only at the start of input, so the single token is the whole file. An
            // empty file has no token and gives "".
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        } catch (IOException e) {
            return null;
        }
    }

    private File file(String key) {
        // The file name is the key's String.hashCode in decimal: key "a" gives file "97". Keys
        // with equal hash codes share one file.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
