package com.dorletro.sxw.utils;

public class PriceUtils {
    /** A points bonus for display: 100.0 gives "100积分". */
    public static String showBonus(double bonus) {
        // At most two decimals, with trailing zeros dropped. For example, 12.5 gives "12.5积分".
        return FormatUtils.formatDouble(bonus) + "积分";
    }
}
