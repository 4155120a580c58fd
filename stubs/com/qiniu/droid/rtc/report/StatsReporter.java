// Stand-in for the Qiniu RTC SDK: the uploader of track stats; there is no stats server here, so a report is not kept or sent.
package com.qiniu.droid.rtc.report;

import com.qiniu.droid.rtc.QNStatisticsReport;

public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(QNStatisticsReport report) {
    }
}
