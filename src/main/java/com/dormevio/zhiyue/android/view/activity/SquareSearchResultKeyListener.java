/*
 * Turns Enter in the search box into a tap on the search button and then hides the keyboard, so
 * keyboard and button searches share one click listener.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.ViewUtils;

class SquareSearchResultKeyListener implements View.OnKeyListener {
    final SquareSearchResultActivity resultActivity;
    final TextView searchButton;
    final EditText keywordInput;

    SquareSearchResultKeyListener(SquareSearchResultActivity squareSearchResultActivity, TextView textView, EditText editText) {
        this.resultActivity = squareSearchResultActivity;
        this.searchButton = textView;
        this.keywordInput = editText;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // One Enter press runs the search once, not again on key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // performClick calls the button's listener synchronously, so the search has started
            // before the keyboard is hidden.
            this.searchButton.performClick();
            ViewUtils.hideOrShowKeyboard(this.keywordInput, this.resultActivity, true);
        }
        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }
}
