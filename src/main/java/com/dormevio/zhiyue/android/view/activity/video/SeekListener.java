/*
 * Ties the controller's seek bar to the player, holding the progress message while the user drags
 * and restarting it afterwards.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.widget.SeekBar;

/**
 * The seek bar (0..1000 of the duration). With instant seeking the player follows the drag;
 * otherwise it seeks once the drag ends. The controller stays up while dragging.
 */
class SeekListener implements SeekBar.OnSeekBarChangeListener {
    final MediaController controller;

    SeekListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.mDragging = true;
        // An hour's timeout keeps the controller up mid-drag, and removing message 2 stops
        // ControllerHandler moving the bar under the finger.
        controller.show(3600000);
        controller.mHandler.removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!fromUser || controller.playerControl == null) {
            return;
        }
        // Example: mDuration 120000 and progress 250 give 120000 * 250 / 1000 = 30000 ms.
        long position = controller.mDuration * progress / 1000L;
        if (controller.instantSeeking) {
            controller.playerControl.seekTo(position);
        }
        if (controller.mCurrentTime != null) {
            controller.mCurrentTime.setText(MediaController.formatTime(position));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (!controller.instantSeeking && controller.playerControl != null) {
            controller.playerControl.seekTo(controller.mDuration * bar.getProgress() / 1000L);
        }
        controller.show(MediaController.showTimeout);
        controller.mHandler.removeMessages(2);
        controller.mDragging = false;
        // mDragging is cleared first so ControllerHandler reschedules itself when message 2
        // arrives.
        controller.mHandler.sendEmptyMessageDelayed(2, 1000);
    }
}
