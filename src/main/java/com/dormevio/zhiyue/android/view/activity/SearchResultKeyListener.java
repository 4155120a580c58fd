package com.dormevio.zhiyue.android.view.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchResultKeyListener implements View.OnKeyListener {
    final SearchResultActivity activity;

    SearchResultKeyListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // 66 is KEYCODE_ENTER and 0 is ACTION_DOWN, so Enter fires once per press. && binds first,
        // so keycode 5 (KEYCODE_CALL) fires on any action.
        if (66 == keyCode && event.getAction() == 0 || keyCode == 5) {
            this.activity.btnActionHeaderRight0(view);
            return true;
        }
        return false;
    }
}
