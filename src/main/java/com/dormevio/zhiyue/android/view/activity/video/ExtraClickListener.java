/*
 * Handles the reset button on the media controller, passing it to the speed listener.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

/**
 * The second speed button: back to normal speed.
 */
class ExtraClickListener implements View.OnClickListener {
    final MediaController controller;

    ExtraClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.speedAdjustListener != null) {
            controller.speedAdjustListener.onSpeedReset();
        }
        // This restarts the hide timeout even when no speed listener is set.
        controller.show(MediaController.showTimeout);
    }
}
