package com.dorletro.sxw.utils;

import java.text.DecimalFormat;

public class FormatUtils {
    /** At most two decimals, no trailing zeros: 10.0 gives "10", 2.345 gives "2.35". */
    public static String formatDouble(double value) {
        // Uses the default locale's symbols, so the decimal mark may be a comma.
        return new DecimalFormat("0.##").format(value);
    }
}
