/*
 * On touch-down, flips the video view's controller between shown and hidden, but only when
 * needController is set; every event is consumed.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.MotionEvent;
import android.view.View;

class ControlsTouchListener implements View.OnTouchListener {
    final CustomPLVideoView videoView;

    ControlsTouchListener(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN toggles, so one tap flips once, not again on move or up.
        if (event.getAction() == MotionEvent.ACTION_DOWN && videoView.needController) {
            if (videoView.controllerShown) {
                videoView.hide();
            } else {
                videoView.show();
            }
        }
        return true;
    }
}
