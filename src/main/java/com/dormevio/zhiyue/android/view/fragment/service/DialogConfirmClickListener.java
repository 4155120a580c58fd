/*
 * Retries a failed post from the failure dialog's confirm button. It clears the fragment's post
 * state, calls submit again with the clicked view, and only then dismisses the dialog.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogConfirmClickListener implements View.OnClickListener {
    final ServiceProductEditFragment.FailureDialog dialog;
    final ServiceProductEditFragment fragment;

    DialogConfirmClickListener(ServiceProductEditFragment.FailureDialog failureDialog, ServiceProductEditFragment fragment) {
        this.dialog = failureDialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Reset comes before submit, so the new attempt does not start from the state the failed
        // one left behind.
        this.fragment.resetPostState();
        this.fragment.submit(view);
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
