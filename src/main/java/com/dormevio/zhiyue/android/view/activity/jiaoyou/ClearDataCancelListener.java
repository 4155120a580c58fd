/*
 * Handles the cancel button of the clear-data confirmation dialog that ClearDataClickListener
 * opens. Its click only records the instrumentation enter and exit events, so dismissing the
 * dialog changes no setting and sends no request.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearDataCancelListener implements AlertDialogBuilder.ClickListener {
    final ClearDataClickListener parent;

    ClearDataCancelListener(ClearDataClickListener clearDataClickListener) {
        this.parent = clearDataClickListener;
    }

    @Override // com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder.ClickListener
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
