// Stand-in for the Qiniu RTC SDK: an engine error (code and description).
package com.qiniu.droid.rtc.processing;

public class RTCError {
    private final int code;
    private final String description;

    public RTCError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
