// Stand-in for the Qiniu RTC SDK: the base of local and remote tracks (stats helpers).
package com.qiniu.droid.rtc.core;

import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.Map;

import org.webrtc.RTCStats;

public abstract class BaseTrack extends QNTrackInfo {

    public static String getStringMember(Map<String, Object> members, String name) {
        Object value = members.get(name);
        return value instanceof String ? (String) value : null;
    }

    public static long getNumericMember(Map<String, Object> members, String name) {
        Object value = members.get(name);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    /** The report of this track from its track and rtp stats entries. */
    public QNStatisticsReport createStatsReport(RTCStats trackStats, RTCStats rtpStats) {
        return new QNStatisticsReport(getTrackId(), getTrackKind());
    }
}
