package com.wellatro.adsdk.utils;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Named stopwatches for debug logs: end() logs the time since start() of the same name.
 */
public class TimeCountUtil {
    private static final Map<String, Long> sStarts = new HashMap<>();

    public static synchronized void start(String name) {
        sStarts.put(name, SystemClock.elapsedRealtime());
    }

    public static synchronized void end(String name, String[] points) {
        Long start = sStarts.get(name);
        if (start != null) {
            LogUtils.d(name, Arrays.toString(points) + " " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
