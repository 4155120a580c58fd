/*
 * Turns a length into a two-field clock string separated by a colon.
 */
package com.dormevio.zhiyue.android.utils;

public class TimeFormatUtils {

    public static String formatDuration(long duration) {

        long minute = duration / 60;
        long second , hour;
        long temp;
        String st = "";
        String result = "";

        // Below 60 minutes the result is "00:MM", e.g. 125 gives minute 2 and "00:02". Otherwise
        // it is "HH:MM", e.g. 3725 gives 62 minutes and "01:02".
        if (minute < 60) {
            second = duration % 60;
            temp = minute;
            result = "00" + ":" + padTwo(temp);

        } else {
            hour = minute / 60;
            minute = minute % 60;
            st = padTwo(hour) + ":";
            result =st + padTwo(minute);
        }
        return result;
    }

    private static String padTwo(long number) { // 补齐十位数
        // Only 0 to 9 gain a leading zero; 123 stays "123" and -5 stays "-5".
        return number >= 0 && number < 10 ? "0" + number : number + "";
    }
}
