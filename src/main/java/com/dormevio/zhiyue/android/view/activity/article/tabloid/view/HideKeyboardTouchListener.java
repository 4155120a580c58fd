/*
 * Touch listener that hides the article screen's input through inputHelper when a finger first
 * goes down, but only if input is showing.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {

    final TabloidEarlyArticlesActivity activity;

    HideKeyboardTouchListener(TabloidEarlyArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.inputHelper.isInputShowing()) {
                activity.inputHelper.hideInput();
            }
        }
        // Returning false leaves the touch unconsumed, so the view still scrolls and handles
        // clicks as usual.
        return false;
    }
}
