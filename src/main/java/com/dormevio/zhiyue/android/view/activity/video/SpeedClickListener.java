/*
 * Handles the speed button on the media controller, passing it to the speed listener.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

/**
 * The speed button: asks the listener for a faster speed.
 */
class SpeedClickListener implements View.OnClickListener {
    final MediaController controller;

    SpeedClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.speedAdjustListener != null) {
            controller.speedAdjustListener.onSpeedIncrease();
        }
        // This restarts the hide timeout even when no speed listener is set.
        controller.show(MediaController.showTimeout);
    }
}
