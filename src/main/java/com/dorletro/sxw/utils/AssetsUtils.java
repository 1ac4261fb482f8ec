package com.dorletro.sxw.utils;

import android.content.Context;

import java.io.IOException;
import java.util.Scanner;

public class AssetsUtils {
    /** The whole asset as UTF-8 text, or "" when it cannot be read. */
    public static String readText(Context context, String fileName) {
        try (Scanner s = new Scanner(context.getAssets().open(fileName), "UTF-8")) {
            // The "\\A" delimiter makes the whole stream one token. An empty asset gives "".
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
