/*
 * Wraps one int flag. The -1 default is always overwritten by the constructor.
 */
package com.dormevio.zhiyue.android.eventdata;

public class VideoClipFlag {
    int isVideoClip = -1;

    public VideoClipFlag(int is) {
        this.isVideoClip = is;
    }

    public int getIsVideoClip() {
        return isVideoClip;
    }
}
