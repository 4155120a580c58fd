// Stand-in for the Qiniu RTC SDK: a signalling request or message type.
package com.qiniu.droid.rtc.signal;

public class SignalType {
    private final String name;

    public SignalType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
