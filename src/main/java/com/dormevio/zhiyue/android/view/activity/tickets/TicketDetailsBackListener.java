/*
 * Click handler that closes the ticket details screen by finishing its activity, wrapped in the
 * click-tracking enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketDetailsBackListener implements View.OnClickListener {
	TicketDetailsBackListener(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		detailsActivity.finish();
        NBSActionInstrumentation.onClickEventExit();
	}
}
