/*
 * Opens the VIP info screen from the success dialog, then dismisses the dialog and finishes the
 * edit screen's activity.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipInfoActivityV2;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VipInfoClickListener implements View.OnClickListener {
    final ServiceProductEditFragment.SuccessDialog dialog;
    final ServiceProductEditFragment fragment;

    VipInfoClickListener(ServiceProductEditFragment.SuccessDialog successDialog, ServiceProductEditFragment fragment) {
        this.dialog = successDialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Acts only while the fragment still has an activity that is not finishing. Otherwise the
        // click does nothing and the dialog stays open, so no screen is started from a host that
        // is gone or closing.
        if (!(this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing())) {
            VipInfoActivityV2.start(this.fragment.getActivity());
            this.dialog.dismiss();
            // The VIP screen is started before finish, so the user lands on it rather than going
            // back to the editor.
            this.fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
