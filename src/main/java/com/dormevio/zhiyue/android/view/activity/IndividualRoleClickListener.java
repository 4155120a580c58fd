/*
 * Click handler for the individual option of the role dialog from PostServiceJsApi.showRoleDialog.
 * It disables the individual row against repeat taps, opens the service type screen for the
 * captured clip id with request code 10970, and dismisses the dialog.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Dialog;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.localservice.ServiceTypeActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class IndividualRoleClickListener implements View.OnClickListener {
    final PostServiceJsApi outer;
    final View roleView;
    final String clipId;
    final Dialog roleDialog;

    IndividualRoleClickListener(PostServiceJsApi jsApi, View roleView, String clipId, Dialog roleDialog) {
        outer = jsApi;
        this.roleView = roleView;
        this.clipId = clipId;
        this.roleDialog = roleDialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        roleView.findViewById(R.id.dclsr_rl_individual).setEnabled(false);
        // Starts from the JsApi's own activity, read through outer, since this listener is given
        // no activity of its own.
        ServiceTypeActivity.start(outer.activity, 10970, clipId);
        roleDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
