// Stand-in for the Qiniu RTC SDK: the receiver of engine errors.
package com.qiniu.droid.rtc.processing;

public interface ErrorCallback {
    void onError(RTCError error);
}
