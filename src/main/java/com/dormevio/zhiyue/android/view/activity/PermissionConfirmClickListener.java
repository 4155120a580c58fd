/*
 * Confirm handler for the permission policy dialog: between the click-tracing calls it logs the
 * click and calls the splash activity's onPermissionPolicyAccepted.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PermissionConfirmClickListener implements AlertDialogBuilder.ClickListener {

    final SplashActivityBase activity;

    PermissionConfirmClickListener(SplashActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Logger.debug("SplashActivityBase", "createPermissionPolicyDialog ConfirmCallback onClick");
        // The same acceptance is reached from the deny dialog's confirm button through
        // PermissionDenyConfirmClickListener.
        activity.onPermissionPolicyAccepted();
        NBSActionInstrumentation.onClickEventExit();
    }
}
