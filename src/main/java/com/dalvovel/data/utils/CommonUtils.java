/*
 * Formats millisecond timestamps as date, date-time or month-day text using the device's default
 * time zone.
 */
package com.dalvovel.data.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具：参数均为毫秒时间戳。
 */
public class CommonUtils {

    /**
     * 日期，如 2017-09-01
     */
    public static String parseDate(long time) {
        // A new SimpleDateFormat is built on each call because SimpleDateFormat is not
        // thread-safe, so no instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 日期和时间，如 2017-09-01 18:30
     */
    public static String parseDateTime1(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 月和日，如 09-01
     */
    public static String parseMonth(long time) {
        // Leaves out the year, so the same day in different years formats the same way.
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }
}
