/*
 * Key listener on the search input. Enter on key-down, or the call key on any action, counts as a
 * press of the header's right button, and the event is consumed. All other keys pass through
 * unhandled.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchResultKeyListener implements View.OnKeyListener {
    final SearchResultActivity activity;

    SearchResultKeyListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter fires once per press. && binds first, so KEYCODE_CALL fires on any action.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN
                || keyCode == KeyEvent.KEYCODE_CALL) {
            this.activity.btnActionHeaderRight0(view);
            return true;
        }
        return false;
    }
}
