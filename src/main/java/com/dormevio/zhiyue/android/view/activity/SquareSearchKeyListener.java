/*
 * Maps an Enter key press in the search field to a click on the search button. Only ACTION_DOWN
 * triggers it, so one press searches once. Returning false in both branches leaves the event for
 * other handlers.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.KeyEvent;
import android.view.View;

class SquareSearchKeyListener implements View.OnKeyListener {

    final SquareSearchActivity activity;

    SquareSearchKeyListener(SquareSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.searchButton.performClick();
            return false;
        }
        return false;
    }
}
