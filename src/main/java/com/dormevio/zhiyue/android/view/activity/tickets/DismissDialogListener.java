/*
 * Click handler that closes the dialog it was given at construction and does nothing else. The
 * dialog must be non-null, because onClick calls dismiss on it directly.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissDialogListener implements View.OnClickListener {
    final ClerkManagerActivity activity;
    final Dialog dialog;

    DismissDialogListener(ClerkManagerActivity clerkmanageractivity, Dialog dialog) {
        activity = clerkmanageractivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
