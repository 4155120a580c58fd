/*
 * Confirm handler for the permission deny dialog shown after the policy dialog is dismissed; it
 * reaches the splash activity through the PermissionDismissCallback that created it and calls
 * onPermissionPolicyAccepted, so confirming here accepts the policy just as confirming the first
 * dialog does.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PermissionDenyConfirmClickListener implements AlertDialogBuilder.ClickListener {
    final PermissionDismissCallback parent;

    PermissionDenyConfirmClickListener(PermissionDismissCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Logger.debug("SplashActivityBase", "createPermissionDenyDialog  ConfirmCallback onClick");
        parent.activity.onPermissionPolicyAccepted();
        NBSActionInstrumentation.onClickEventExit();
    }
}
