// Stand-in for the Qiniu RTC SDK: the bitrate that a video size needs.
package com.qiniu.droid.rtc.util;

public class BitrateUtils {

    /** In bits per second: 2 bits per pixel and second. */
    public static int calculateBitrate(int width, int height) {
        return width * height * 2;
    }
}
