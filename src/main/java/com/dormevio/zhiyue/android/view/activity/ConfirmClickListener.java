/*
 * Click handler for the CallDialog's confirm button. It shows the loading bar in place of the call
 * text and then submits the call event, with NetworkBench enter and exit calls around the work for
 * click tracing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmClickListener implements View.OnClickListener {
    final CallDialog dialog;

    ConfirmClickListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.dialog.startLoading(this.dialog.callTextView, this.dialog.loadingBar);
        this.dialog.submitCallEvent();
        NBSActionInstrumentation.onClickEventExit();
    }
}
