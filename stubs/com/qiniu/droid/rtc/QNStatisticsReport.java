// Stand-in for the Qiniu RTC SDK: the stats of one track.
package com.qiniu.droid.rtc;

public class QNStatisticsReport {
    public String trackId;
    public QNTrackKind trackKind;
    public long messageTookTimeMs;

    public QNStatisticsReport(String trackId, QNTrackKind trackKind) {
        this.trackId = trackId;
        this.trackKind = trackKind;
    }
}
