/*
 * Touching the comment text field closes both panels and makes the field enabled, focusable and
 * focused so the keyboard can take over; returning false leaves the touch unconsumed, so the field
 * still gets its normal touch handling.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {
    private final NativeInputViewController controller;

    InputTouchListener(NativeInputViewController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        controller.hidePanels();

        controller.inputView.textEdit.setEnabled(true);
        controller.inputView.textEdit.setFocusable(true);
        controller.inputView.textEdit.setFocusableInTouchMode(true);
        controller.inputView.textEdit.findFocus();
        controller.inputView.textEdit.requestFocus();
        return false;
    }
}
