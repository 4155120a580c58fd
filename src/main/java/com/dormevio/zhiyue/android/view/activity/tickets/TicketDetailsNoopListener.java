/*
 * Dialog button handler that performs no action of its own, only the click-tracking hooks, so
 * pressing that button does nothing beyond what the dialog itself does.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketDetailsNoopListener implements AlertDialogBuilder.ClickListener {
	TicketDetailsNoopListener(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
	}
}
