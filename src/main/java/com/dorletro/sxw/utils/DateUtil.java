package com.dorletro.sxw.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Formats use the device's time zone and default locale.
 */
public class DateUtil {
    /** Year and month of a time in milliseconds: "2017-08". */
    public static String dataM(long millis) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers.
        return new SimpleDateFormat("yyyy-MM").format(new Date(millis));
    }

    public static String getCurrentDateM() {
        return dataM(System.currentTimeMillis());
    }

    /** "2017-08-21 14:05" for a time in milliseconds. */
    public static String timedate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Local midnight of today, in seconds since the epoch, as the date filters send it. */
    public static long todayStart() {
        Calendar today = Calendar.getInstance();
        // MILLISECOND keeps the current value. Dividing by 1000 drops it, so the result is the
        // exact second of midnight.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return today.getTimeInMillis() / 1000;
    }
}
