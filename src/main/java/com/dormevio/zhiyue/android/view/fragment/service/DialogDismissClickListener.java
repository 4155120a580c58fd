/*
 * Closes the failure dialog when its view is clicked, without retrying and without resetting the
 * fragment's post state, so whatever the failed attempt left stays in place. The dismissal runs
 * between the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogDismissClickListener implements View.OnClickListener {
    final ServiceProductEditFragment.FailureDialog dialog;
    final ServiceProductEditFragment fragment;

    DialogDismissClickListener(ServiceProductEditFragment.FailureDialog failureDialog, ServiceProductEditFragment fragment) {
        this.dialog = failureDialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
