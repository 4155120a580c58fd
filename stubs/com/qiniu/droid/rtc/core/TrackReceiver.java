// Stand-in for the Qiniu RTC SDK: a receiver of a local track, by id.
package com.qiniu.droid.rtc.core;

public class TrackReceiver {
    public final long id;

    public TrackReceiver(long id) {
        this.id = id;
    }
}
