/*
 * Click handler for the goods confirm button. It closes the selector with saving on, so checked
 * rows are collected and passed to the selection callback, between the instrumentation enter and
 * exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmClickListener implements View.OnClickListener {
    final ShowCaseSelector controller;

    ConfirmClickListener(ShowCaseSelector controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        controller.hide(true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
