/*
 * Converts epoch milliseconds into whole seconds counted from a base instant that the static block
 * computes once, in local time, when the class loads.
 */
package com.brarolia.library.keydb;

import java.util.Calendar;

public class TimeUtils {
    private static Calendar calendar = Calendar.getInstance();
    private static long baseSeconds;

    public TimeUtils() {
    }

    public static int toSecondsSince2000(long timeInMillis) {
        timeInMillis /= 1000L;
        // Input before the base throws. The int result holds up to 2^31 - 1 seconds, about 68
        // years, beyond which the cast wraps negative. For example, the base plus 1500 ms gives 1.
        if(timeInMillis < baseSeconds) {
            throw new IllegalArgumentException();
        } else {
            return (int)(timeInMillis - baseSeconds);
        }
    }

    static {
        // The fields are in the default time zone. Leftover milliseconds are dropped by the
        // division below.
        calendar.set(Calendar.YEAR, 2000);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        baseSeconds = calendar.getTimeInMillis() / 1000L;
    }

}
