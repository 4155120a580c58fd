package com.wellatro.adsdk.utils;

import android.util.Log;

import com.wellatro.adsdk.SDKContants;

/**
 * Log helper of the ad SDK and of the ads layer. Debug and info lines are written only with debug
 * on; errors are always written.
 */
public class LogUtils {
    private static boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String msg) {
        d(SDKContants.TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * There is no log server, so write lines are logged like any other.
     */
    public static void d(String tag, String msg, boolean write) {
        d(tag, msg);
    }

    public static void i(String msg) {
        i(SDKContants.TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * There is no log server, so sendCloud lines are written like any other.
     */
    public static void i(String tag, String msg, boolean sendCloud) {
        i(tag, msg);
    }

    public static void e(String msg) {
        e(SDKContants.TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
