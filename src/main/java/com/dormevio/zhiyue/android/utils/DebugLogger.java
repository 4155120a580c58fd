package com.dormevio.zhiyue.android.utils;

/**
 * Traces of the start-up and jump paths, written through Logger under one tag.
 */
public class DebugLogger {
    private static final String TAG = "DebugLogger";

    public static void trace(String msg) {
        Logger.debug(TAG, msg);
    }

    public static void info(String msg) {
        Logger.info(TAG, msg);
    }
}
