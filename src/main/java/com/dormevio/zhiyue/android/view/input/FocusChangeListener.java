/*
 * Closes the emoticon and image panels whenever the comment text field gains or loses focus; the
 * focus flag is ignored and both cases call the controller's hidePanels.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.View;

/**
 * Callback of focus change in comment submit area
 */
class FocusChangeListener implements View.OnFocusChangeListener {
    private final NativeInputViewController controller;

    FocusChangeListener(NativeInputViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        controller.hidePanels();
    }
}
