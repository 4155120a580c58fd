/*
 * Dialog button listener built from a ServiceListAdapter. It gives a dialog a ClickListener whose
 * click passes through the instrumentation hooks and does no other work.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EmptyClickListener implements AlertDialogBuilder.ClickListener {
    final ServiceListAdapter adapter;

    EmptyClickListener(ServiceListAdapter serviceListAdapter) {
        this.adapter = serviceListAdapter;
    }

    // The click is only reported to the instrumentation; nothing else happens.
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
