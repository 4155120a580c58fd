/*
 * Turns the Enter key in the search box into a click on the header's search button.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.KeyEvent;
import android.view.View;

/**
 * The Enter key searches, like the header's search button.
 */
class SearchKeyListener implements View.OnKeyListener {
    final SubjectSearchActivity activity;

    SearchKeyListener(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down is handled, so one press searches once. Returning true consumes that
        // event, and every other key passes on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.headerRightButton.performClick();
            return true;
        }
        return false;
    }
}
