/*
 * Converts dp to whole pixels, rounding to nearest: 5dp at density 1.5 gives 7.5 + 0.5, truncated
 * to 8.
 */
package com.dorletro.sxw.utils;

import android.content.Context;

public class SizeUtils {
    public static int dip2Px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
