/*
 * Touch handler that hides the soft keyboard for the search field on any touch. Returning true
 * consumes the event, so the touched view's own touch handling does not run.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.MotionEvent;
import android.view.View;

class SquareSearchTouchListener implements View.OnTouchListener {

    final SquareSearchActivity activity;

    SquareSearchTouchListener(SquareSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
        int mode = activity.getWindow().getAttributes().softInputMode;
        return true;
    }
}
