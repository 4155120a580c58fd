/*
 * Hides the soft keyboard on any touch of the view it is attached to, using the nickname field's
 * window token. It returns false, so the touch still goes on to normal handling.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A touch beside the inputs hides the keyboard.
 */
class RootTouchListener implements View.OnTouchListener {

    final VipCodeLoginRegestUserInfoActivity activity;

    RootTouchListener(VipCodeLoginRegestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.nicknameEdit.getWindowToken(), 0);
        }
        return false;
    }
}
