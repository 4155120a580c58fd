// Stand-in for the Qiniu RTC SDK: something that can be written into a report.
package com.qiniu.droid.rtc.report;

import org.json.JSONObject;

public interface Reportable {
    JSONObject toJson();
}
