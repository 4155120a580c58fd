package com.dormevio.zhiyue.android.qncamera.camera.listener;

/**
 * The user's answer after a capture: keep it (confirm) or throw it away (cancel).
 */
public interface ResultListener {
    void cancel();

    void confirm();
}
