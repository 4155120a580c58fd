/*
 * Measures a load on SystemClock.elapsedRealtime, which wall-clock changes do not move, and logs
 * the time at debug level under the given name.
 */
package com.wellatro.ads.utils;

import android.os.SystemClock;

import com.wellatro.adsdk.utils.LogUtils;

/**
 * Logs how long one load took, from begin() to success() or error().
 */
public class TimeLogger {
    private String name;
    private long beginMillis;

    public TimeLogger(String name) {
        this.name = name;
    }

    public void begin() {
        beginMillis = SystemClock.elapsedRealtime();
    }

    public void success() {
        // Without an earlier begin(), beginMillis is 0 and the logged time is the time since boot.
        LogUtils.d(name + " success " + (SystemClock.elapsedRealtime() - beginMillis) + "ms");
    }

    public void error() {
        LogUtils.d(name + " error " + (SystemClock.elapsedRealtime() - beginMillis) + "ms");
    }
}
