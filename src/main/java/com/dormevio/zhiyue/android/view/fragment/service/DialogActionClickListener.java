/*
 * Handles a click on the success dialog's action. It asks the edit fragment to load the provider,
 * then dismisses the dialog, all between the instrumentation enter and exit calls. It keeps
 * references to the dialog and the fragment it was built for.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogActionClickListener implements View.OnClickListener {
    final ServiceProductEditFragment.SuccessDialog dialog;
    final ServiceProductEditFragment fragment;

    DialogActionClickListener(ServiceProductEditFragment.SuccessDialog successDialog, ServiceProductEditFragment fragment) {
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
