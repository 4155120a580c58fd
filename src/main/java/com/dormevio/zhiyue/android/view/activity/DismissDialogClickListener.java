/*
 * Closes the CallDialog reached through the ShowPanelClickListener that created it, with
 * NetworkBench click tracing around the call. ShowPanelClickListener attaches it to the cancel
 * view when the phone-input panel opens.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissDialogClickListener implements View.OnClickListener {
    final ShowPanelClickListener parent;

    DismissDialogClickListener(ShowPanelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.parent.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
