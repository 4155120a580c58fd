/*
 * Handles a click on another success dialog action with the same steps: the edit fragment loads
 * the provider, then the dialog is dismissed, between the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogActionClickListenerB implements View.OnClickListener {
    final ServiceProductEditFragment.SuccessDialog dialog;
    final ServiceProductEditFragment fragment;

    DialogActionClickListenerB(ServiceProductEditFragment.SuccessDialog successDialog, ServiceProductEditFragment fragment) {
        this.dialog = successDialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.fragment.loadProvider();
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
