/*
 * Turns a single tap into a manual focus request at the tap point and records where to place the
 * focus indicator.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapFocusGestureListener extends GestureDetector.SimpleOnGestureListener {

    final VideoRecordActivity activity;

    TapFocusGestureListener(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Subtracting half the indicator size centers it on the tap; for example, a tap at x 300
        // with an indicator 100 wide gives focusX 250.
        activity.focusX = (int) event.getX() - activity.focusIndicator.getWidth() / 2;
        activity.focusY = (int) event.getY() - activity.focusIndicator.getHeight() / 2;
        activity.recorder.manualFocus(activity.focusIndicator.getWidth(), activity.focusIndicator.getHeight(), (int) event.getX(),
                (int) event.getY());
        return false;
    }
}
