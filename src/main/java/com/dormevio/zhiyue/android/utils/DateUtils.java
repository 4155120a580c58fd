/*
 * Turns server times into relative or absolute display strings. Every method first normalises the
 * value with toMillis. The formats use the device's default time zone and locale.
 */
package com.dormevio.zhiyue.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates and times for display. Times may come from the server in seconds or in milliseconds: a value below
 * 10^11 is taken as seconds.
 */
public class DateUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static long toMillis(long time) {
        // For example, 1500000000 (seconds) becomes 1500000000000, while 1500000000000 is already
        // in milliseconds and passes through unchanged.
        return time < 100000000000L ? time * 1000L : time;
    }

    /**
     * 刚刚, N分钟前, N小时前, 昨天 HH:mm, then MM-dd HH:mm this year and yyyy-MM-dd before.
     */
    public static String formatTime(long time) {
        long millis = toMillis(time);
        // A time in the future gives a negative difference, so it falls into the first branch and
        // shows "刚刚".
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        // Hours are counted with whole-number division: 90 minutes earlier today gives 1小时前.
        // Something more than an hour old but on an earlier calendar day goes to the date checks
        // below instead.
        if (isToday(millis)) {
            return diff / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar yesterday = Calendar.getInstance();
        // Adding -1 day through Calendar handles year ends. On 1 January, "yesterday" is 31
        // December of the previous year, and the year check still matches.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(new Date(millis));
        }
        if (then.get(Calendar.YEAR) == getCurrentYear()) {
            return new SimpleDateFormat("MM-dd HH:mm").format(new Date(millis));
        }
        // formatDate calls toMillis again on a value that is already in milliseconds; that value
        // is above the 10^11 cutoff, so it is left as is.
        return formatDate(millis);
    }

    public static String formatTime(String time) {
        // Surrounding spaces are trimmed. Text that is empty or not a number throws
        // NumberFormatException; nothing here catches it.
        return formatTime(Long.parseLong(time.trim()));
    }

    /** yyyy-MM-dd */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(toMillis(time)));
    }

    public static String formatDate(String time) {
        return formatDate(Long.parseLong(time.trim()));
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(toMillis(time)));
    }

    public static String formatDateTime(String time) {
        return formatDateTime(Long.parseLong(time.trim()));
    }

    /** HH:mm */
    public static String format(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(toMillis(time)));
    }

    public static boolean isToday(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(toMillis(time));
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Whole days from the given time until now, as "N天" (at least 1).
     */
    public static String getDaysSince(long time) {
        // Whole-day division rounds down. Elapsed time of 36 hours gives 1, and 12 hours or a
        // future time gives 0 or less, both shown as 1天 by the max.
        long days = (System.currentTimeMillis() - toMillis(time)) / DAY;
        return Math.max(days, 1) + "天";
    }
}
