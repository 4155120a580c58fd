/*
 * Click listener that closes the dialog it was built with, wrapping the dismissal in
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissDialogListener2 implements View.OnClickListener {
    final ClerkManagerActivity activity;
    final Dialog dialog;

    DismissDialogListener2(ClerkManagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The dismissal runs between the enter and exit hooks, so the recorded click event covers
        // it.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
