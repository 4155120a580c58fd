// Stand-in for the Qiniu RTC SDK: the receiver of a peer connection's errors and stats.
package com.qiniu.droid.rtc.q7UsoAgP4;

import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.processing.SdpError;

import java.util.List;

public interface PeerConnectionListener {
    void onError(SdpError error);

    void onStatisticsReport(QNStatisticsReport report);

    void onStatisticsReports(List<QNStatisticsReport> reports);
}
