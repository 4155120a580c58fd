/*
 * Click handler that dismisses the dialog it was built with, running the dismissal between the
 * click-tracking enter and exit hooks so the tap is recorded around the action.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClerkDialogDismissListener implements View.OnClickListener {
	ClerkDialogDismissListener(ClerkManagerActivity clerkActivity, Dialog dialog) {
        this.clerkActivity = clerkActivity;
        this.dialog = dialog;
    }
final ClerkManagerActivity clerkActivity;
final Dialog dialog;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
	}
}
