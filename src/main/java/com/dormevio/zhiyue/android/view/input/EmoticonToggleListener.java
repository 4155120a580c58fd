/*
 * Click handler that asks the controller to show the emoticon panel; the controller closes the
 * image panel and hides the keyboard in the same step, so a click never closes an emoticon panel
 * that is already open.
 */
package com.dormevio.zhiyue.android.view.input;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EmoticonToggleListener implements View.OnClickListener {
    private final NativeInputViewController controller;

    EmoticonToggleListener(NativeInputViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        controller.showEmoticonPanel();
        NBSActionInstrumentation.onClickEventExit();
    }
}
