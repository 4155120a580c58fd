package com.dormevio.zhiyue.android.view.activity.search;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

    final NewSearchActivity activity;

    EnterKeyListener(NewSearchActivity a) {
        activity = a;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Perform click event when Enter key pressed
            activity.searchButton.performClick();
        }
        // Enter key-down presses the search button. Returning false still lets the EditText handle
        // the key itself.
        return false;
    }
}
