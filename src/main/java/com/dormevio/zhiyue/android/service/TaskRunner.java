package com.dormevio.zhiyue.android.service;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small jobs for the receivers: on the main thread, or one after another on a background thread.
 */
public class TaskRunner {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public void post(Runnable task, boolean mainThread) {
        if (mainThread) {
            mainHandler.post(task);
        } else {
            background.execute(task);
        }
    }
}
