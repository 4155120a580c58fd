/*
 * Wraps two handlers: one bound to the main looper at class load, and one on a background
 * HandlerThread that starts on the first post2Logic. Tasks on each handler run one at a time in
 * post order.
 */
package com.wellatro.adsdk.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs tasks on the main thread ("UI") or on one background thread ("Logic") shared by the SDK.
 */
public class ThreadUtils {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static Handler logicHandler;

    /**
     * Synchronized so that concurrent first calls start only one thread.
     */
    private static synchronized Handler getLogicHandler() {
        if (logicHandler == null) {
            HandlerThread thread = new HandlerThread("ad-logic");
            thread.start();
            logicHandler = new Handler(thread.getLooper());
        }
        return logicHandler;
    }

    public static void post2UI(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public static void postDelayed2UI(Runnable runnable, long delayMillis) {
        // The delay counts from this call; the task then runs on the main thread.
        uiHandler.postDelayed(runnable, delayMillis);
    }

    public static void post2Logic(Runnable runnable) {
        getLogicHandler().post(runnable);
    }
}
