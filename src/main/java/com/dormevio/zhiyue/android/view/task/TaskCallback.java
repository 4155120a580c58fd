package com.dormevio.zhiyue.android.view.task;

/**
 * Told the result of a CallbackTask on the main thread.
 */
public interface TaskCallback {
    void onResult(Object result);
}
