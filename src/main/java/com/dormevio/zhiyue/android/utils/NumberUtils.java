/*
 * Parses numbers, using 0 for null or unparsable text.
 */
package com.dormevio.zhiyue.android.utils;

/**
 * Number parsing that gives 0 for blank or malformed text.
 */
public class NumberUtils {

    public static long parseLong(String text) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.2" or an out-of-range
            // value gives 0.
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
