/*
 * Hides the soft keyboard whenever the main container is touched.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class SearchTouchListener implements View.OnTouchListener {

    final NewSearchActivity activity;

    SearchTouchListener(NewSearchActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hide the soft keyboard when touch any other view
        activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(),
                0);
        switch (activity.getWindow().getAttributes().softInputMode) {
            case WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN:
                break;
            default:
                break;
        }
        // Returning true consumes the touch, so the container gets no further handling for it.
        return true;
    }
}
