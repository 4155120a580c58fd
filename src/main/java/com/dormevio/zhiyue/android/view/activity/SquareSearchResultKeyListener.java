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
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 66 is KEYCODE_ENTER and action 0 is ACTION_DOWN, so one Enter press runs the search
        // once, not again on key-up.
        if (i == 66 && keyEvent.getAction() == 0) {
            this.searchButton.performClick();
            ViewUtils.hideOrShowKeyboard(this.keywordInput, this.resultActivity, true);
        }
        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }
}
