/*
 * Sends debug messages of the media loader to logcat under one tag, only after
 * writeDebugLogs(true) has turned on the process-wide static flag.
 */
package com.wellatro.adsdk.utils.medialoader.utils;

import android.util.Log;

/**
 * Debug log of the media loader.
 */
public class LogUtil {
    private static final String TAG = "MediaLoader";
    private static boolean sWriteDebugLogs = false;

    public static void writeDebugLogs(boolean write) {
        sWriteDebugLogs = write;
    }

    public static void d(String msg) {
        if (sWriteDebugLogs) {
            Log.d(TAG, msg);
        }
    }
}
