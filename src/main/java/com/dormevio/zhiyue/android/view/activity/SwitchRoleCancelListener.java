/*
 * Cancel handler for the role-switch confirm dialog opened by SwitchZhipinRoleJsApi.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SwitchRoleCancelListener implements AlertDialogBuilder.ClickListener {
    final SwitchZhipinRoleJsApi owner;

    SwitchRoleCancelListener(SwitchZhipinRoleJsApi switchZhipinRoleJsApi) {
        this.owner = switchZhipinRoleJsApi;
    }

    @Override
    public void onClick(View view) {
        // Only the instrumentation enter and exit calls run, so cancelling leaves the owner's
        // occupation unchanged and starts no request.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
