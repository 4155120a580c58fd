/*
 * Click handler for the corporate option of the role dialog built in
 * PostServiceJsApi.showRoleDialog. It disables the corporate row so a second tap does nothing,
 * starts the corporate home editor for the current user with request code 286, and dismisses the
 * dialog. Code 286 matches the branch in PostServiceJsApi.onActivityResult that goes on to the
 * service type screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.corporate.CorporateHomeEditActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CorporateRoleClickListener implements View.OnClickListener {
    final PostServiceJsApi outer;
    final View roleView;
    final Activity hostActivity;
    final Dialog roleDialog;

    CorporateRoleClickListener(PostServiceJsApi jsApi, View roleView, Activity hostActivity, Dialog roleDialog) {
        outer = jsApi;
        this.roleView = roleView;
        this.hostActivity = hostActivity;
        this.roleDialog = roleDialog;
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the whole handler.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        roleView.findViewById(R.id.dclsr_rl_corporate).setEnabled(false);
        CorporateHomeEditActivity.startForUser(hostActivity, 286,  ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
        roleDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
