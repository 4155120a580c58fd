package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

/**
 * The play/pause button: toggles playback and keeps the controller up for another timeout.
 */
class PlayPauseClickListener implements View.OnClickListener {
    final MediaController controller;

    PlayPauseClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.togglePlayPause();
        controller.show(MediaController.showTimeout);
    }
}
