/*
 * Confirm-button handler for a details dialog. It forwards the tap to the activity's
 * onDialogConfirm inside the click-tracking hooks, so the actual action stays in the activity.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketDetailsActionListener implements AlertDialogBuilder.ClickListener {
	TicketDetailsActionListener(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		detailsActivity.onDialogConfirm();
        NBSActionInstrumentation.onClickEventExit();
	}
}
