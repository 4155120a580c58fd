/*
 * Click listener that only dismisses the given CallDialog, with the handler wrapped in
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Closes the CallDialog; nothing is submitted.
 */
@NBSInstrumented
class CallDialogDismissClickListener implements View.OnClickListener {
    final CallDialog dialog;

    CallDialogDismissClickListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the whole handler, so any work added to onClick belongs
        // between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
