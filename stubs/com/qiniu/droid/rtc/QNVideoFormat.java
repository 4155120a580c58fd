// Stand-in for the Qiniu RTC SDK: a video size and frame rate.
package com.qiniu.droid.rtc;

public class QNVideoFormat {
    public int width;
    public int height;
    public int fps;

    public QNVideoFormat(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }
}
