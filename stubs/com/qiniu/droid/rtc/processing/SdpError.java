// Stand-in for the Qiniu RTC SDK: an error of a session step (code 0 is success).
package com.qiniu.droid.rtc.processing;

public class SdpError extends RTCError {

    public SdpError(int code, String description) {
        super(code, description);
    }
}
