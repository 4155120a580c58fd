/*
 * Click handler for the confirm button of the update-error dialog, passed in
 * UpdateController.showErrorDialog. The click does nothing beyond the instrumentation enter and
 * exit calls around it.
 */
package com.dormevio.zhiyue.android.view.update;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ErrorDismissListener implements AlertDialogBuilder.ClickListener {
    final UpdateController controller;

    ErrorDismissListener(UpdateController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
