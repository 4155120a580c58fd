package com.dormevio.zhiyue.android.qncamera.camera.listener;

/**
 * A tap on one of the icons beside the capture button.
 */
public interface SideClickListener {
    void onClick();
}
