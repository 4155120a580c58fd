/*
 * Confirm handler for the role-switch dialog; it asks SwitchZhipinRoleJsApi to switch to the other
 * role.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SwitchRoleConfirmListener implements AlertDialogBuilder.ClickListener {
    final SwitchZhipinRoleJsApi owner;

    SwitchRoleConfirmListener(SwitchZhipinRoleJsApi switchZhipinRoleJsApi) {
        this.owner = switchZhipinRoleJsApi;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // An occupation of 2 switches to 1; any other value, including 0 or 1, switches to 2.
        int i = 2;
        if (this.owner.occupation == 2) {
            i = 1;
        }
        // This only starts the request; the owner's occupation changes later, in
        // SwitchRoleResultCallback, and only on success.
        this.owner.switchRole(i);
        NBSActionInstrumentation.onClickEventExit();
    }
}
