/*
 * Sends every touch on its view to the activity's gesture detector.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {

    final VideoRecordActivity activity;

    VideoTouchListener(VideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.mGestureDetector.onTouchEvent(event);
        // Returning true consumes the down event, so the later events of the gesture keep
        // arriving.
        return true;
    }
}
