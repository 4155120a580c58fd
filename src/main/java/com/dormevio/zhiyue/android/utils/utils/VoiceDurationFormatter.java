package com.dormevio.zhiyue.android.utils.utils;

/**
 * Length of a voice comment for display; the server sends it in seconds, as text.
 */
public class VoiceDurationFormatter {

    /** Whole seconds, "0" when the text is not a number: 12.6 gives "13". */
    public static String formatSeconds(String seconds) {
        return String.valueOf(toSeconds(seconds));
    }

    /** 12 gives 12", 65 gives 1'05". */
    public static String format(String seconds) {
        long s = toSeconds(seconds);
        if (s < 60) {
            return s + "\"";
        }
        return s / 60 + "'" + String.format("%02d", s % 60) + "\"";
    }

    private static long toSeconds(String seconds) {
        try {
            return seconds == null ? 0 : Math.round(Double.parseDouble(seconds.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
