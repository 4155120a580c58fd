/*
 * Handles a tap on the at button by appending "@" to the comment text, and if the emoticon panel
 * is open, closes it and deselects the emoji icon; the controller passed in supplies the shared
 * input view.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Callback of at button in comment submit area
 */
@NBSInstrumented
class AtClickListener implements View.OnClickListener {
    private final NativeInputViewController controller;

    AtClickListener(NativeInputViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // This enter call is paired with the exit call at the end, so the instrumentation brackets
        // the whole handler.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        controller.inputView.textEdit.append("@");
        if (controller.inputView.emoticonPanel.getVisibility() == View.VISIBLE) {
            controller.inputView.emoticonPanel.setVisibility(View.GONE);
            controller.inputView.emojiIcon.setSelected(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
