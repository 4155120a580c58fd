/*
 * Time helpers for the ad layer: shifting device time to the server's UTC+8 clock, strict date
 * parsing, a shared click debounce, local-zone calendar boundaries and video duration text. The
 * calendar methods use the default time zone, while parsing and formatting use the China locale.
 */
package com.wellatro.adsdk.utils;

import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    private static long lastClickTime;

    /**
     * The ad server counts in Beijing time: a local time is shifted by the difference between
     * UTC+8 and the device's zone.
     */
    public static long convertToServerTimeMillis(long localTimeMillis) {
        int serverOffset = TimeZone.getTimeZone("GMT+08:00").getOffset(localTimeMillis);
        int localOffset = TimeZone.getDefault().getOffset(localTimeMillis);
        // For example, a device at UTC+0 adds 28,800,000 ms (8 h), and a device already at UTC+8
        // gets the value unchanged. Both offsets are taken at that instant, so daylight time
        // counts.
        return localTimeMillis + serverOffset - localOffset;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", or null when the text has another form.
     */
    public static Date convertDateTime(String text) {
        return parse("yyyy-MM-dd HH:mm:ss", text);
    }

    public static Date convertYearMonthDate(String text) {
        return parse("yyyy-MM-dd", text);
    }

    private static Date parse(String pattern, String text) {
        try {
            // A new formatter per call, since SimpleDateFormat is not safe to share across
            // threads.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * True when the previous call was less than interval ms ago.
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // One timestamp is shared by all callers and updates even on a fast click, so taps closer
        // together than interval stay blocked.
        boolean fast = now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }

    public static Calendar getFirstCalendarNextMonth(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Day 1 is set before the month is added, so a date on the 31st can't overflow into a
        // later month; December rolls to January of the next year.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    public static long getDayFirstTimestamp(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * mm:ss, or h:mm:ss from one hour on.
     */
    public static String getFormatVideoTime(long timeMillis) {
        // Integer division drops the fraction: 3,725,000 ms gives 1:02:05 and 65,400 ms gives
        // 01:05.
        long totalSeconds = timeMillis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
