/*
 * On the feedback screen, calls the keyboard helper with the flag true on each touch-down.
 * Returning false lets the touch continue to the view's normal handling.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;

class FeedbackTouchListener implements View.OnTouchListener {
    final FeedbackActivity activity;

    FeedbackTouchListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewUtils.hideOrShowKeyboard(view, activity.getApplicationContext(), true);
        }
        return false;
    }
}
