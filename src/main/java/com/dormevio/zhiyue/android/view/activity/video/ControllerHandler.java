package com.dormevio.zhiyue.android.view.activity.video;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 hides the controller after its timeout; message 2 refreshes the progress and comes
 * again on the next whole second while the controller shows.
 */
class ControllerHandler extends Handler {
    final MediaController controller;

    ControllerHandler(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (controller.playerControl == null) {
            return;
        }
        if (msg.what == 1) {
            controller.hide();
        } else if (msg.what == 2) {
            long position = controller.setProgress();
            if (!controller.mDragging && controller.shown) {
                sendMessageDelayed(obtainMessage(2), 1000 - (position % 1000));
                controller.updatePlayPauseIcon();
            }
        }
    }
}
