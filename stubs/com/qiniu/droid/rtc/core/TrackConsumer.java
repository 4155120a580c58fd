// Stand-in for the Qiniu RTC SDK: a subscribed remote track.
package com.qiniu.droid.rtc.core;

import com.qiniu.droid.rtc.QNTrackKind;

public class TrackConsumer extends BaseTrack {

    public TrackConsumer(String trackId, QNTrackKind trackKind) {
        setTrackId(trackId);
        setTrackKind(trackKind);
    }
}
