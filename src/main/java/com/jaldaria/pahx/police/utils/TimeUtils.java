/*
 * Converts between millis and the app's minute-precision text, and names the weekday of a date.
 */
package com.jaldaria.pahx.police.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatTime(long millis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Formatting and then parsing drops the seconds and millis.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(millis));
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm" text, as the date pickers write it. Text that does not parse
     * gives 0.
     */
    public static long formatSecondsTime(String time) {
        try {
            // time must not be null; trim lets surrounding spaces through.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            Log.e("TimeUtils", "unreadable time: " + time, e);
            return 0;
        }
    }

    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday (4) picks
        // WEEK_DAYS[3].
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
