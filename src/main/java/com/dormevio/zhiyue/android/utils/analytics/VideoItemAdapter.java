package com.dormevio.zhiyue.android.utils.analytics;

import android.content.Context;

import com.dormevio.zhiyue.android.utils.Logger;

/**
 * Stand-in for the usage-statistics agent that AnalyticsReporter feeds: no statistics service is here, so while
 * reporting is on each page visit, event and error is written to the log under one tag.
 */
public class VideoItemAdapter {
    private static final String TAG = "Analytics";

    private static boolean reportEnabled;
    private static boolean debugMode;

    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }

    public static void reportError(Context context, Throwable error) {
        if (reportEnabled) {
            Logger.errorWithThrowable(TAG, "error", error);
        }
    }

    public static void onKillProcess(Context context) {
        record("kill process");
    }

    private static void record(String message) {
        if (!reportEnabled) {
            return;
        }
        if (debugMode) {
            Logger.debug(TAG, message);
        } else {
            Logger.info(TAG, message);
        }
    }
}
