package com.brarolia.library.keydb;

import java.util.Calendar;

public class TimeUtils {
    private static Calendar calendar = Calendar.getInstance();
    private static long baseSeconds;

    public TimeUtils() {
    }

    /**
     * Times before the base throw. The base plus 90,500 ms gives 90.
     */
    public static int toSecondsSince2000(long timeInMillis) {
        timeInMillis /= 1000L;
        if(timeInMillis < baseSeconds) {
            throw new IllegalArgumentException();
        } else {
            return (int)(timeInMillis - baseSeconds);
        }
    }

    static {
        // The constants are Calendar.YEAR, MONTH (0-based), DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and
        // SECOND, in the default time zone. Leftover milliseconds are dropped by the division
        // below.
        calendar.set(1, 2000);
        calendar.set(2, 0);
        calendar.set(5, 1);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        baseSeconds = calendar.getTimeInMillis() / 1000L;
    }

}
