/*
 * Touch listener that hides the comment input on any press-down while the input is showing.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.MotionEvent;
import android.view.View;

class TabloidTouchListener implements android.view.View.OnTouchListener {
    final TabloidListActivity activity;

    TabloidTouchListener(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // The first touch hides an open comment input.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN && activity.commentInput.isInputShowing()) {
            activity.commentInput.hideInput();
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally, such as scrolling.
        return false;
    }
}
