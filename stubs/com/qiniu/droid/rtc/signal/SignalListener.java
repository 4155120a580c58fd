// Stand-in for the Qiniu RTC SDK: a receiver of signalling messages (none arrive here).
package com.qiniu.droid.rtc.signal;

public interface SignalListener {
}
