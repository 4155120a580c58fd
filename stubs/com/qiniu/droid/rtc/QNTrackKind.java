// Stand-in for the Qiniu RTC SDK: a track's kind.
package com.qiniu.droid.rtc;

public enum QNTrackKind {
    AUDIO, VIDEO
}
