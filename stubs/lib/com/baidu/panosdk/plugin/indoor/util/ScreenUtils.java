// Working replacement for the Baidu ScreenUtils: screen size from the DisplayMetrics.
package com.baidu.panosdk.plugin.indoor.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
