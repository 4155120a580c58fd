/*
 * Routes every touch on the attached view into the detail view's gesture detector and returns the
 * detector's result, so the view consumes the event only when the detector handles it.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final VideoDetailView detailView;

    GestureTouchListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return detailView.mGestureDetector.onTouchEvent(event);
    }
}
