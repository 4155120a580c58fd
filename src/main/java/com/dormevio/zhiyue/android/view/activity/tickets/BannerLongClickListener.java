/*
 * Swallows long presses on a ticket-details banner: onLongClick only records the instrumentation
 * enter and exit, then returns true, which marks the event consumed so Android does not also run a
 * click after it.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BannerLongClickListener implements View.OnLongClickListener {
	final TicketDetailsActivity.DetailsOwner owner;

	BannerLongClickListener(TicketDetailsActivity.DetailsOwner owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		NBSActionInstrumentation.onLongClickEventEnter(v, this);
		NBSActionInstrumentation.onLongClickEventExit();
		return true;
	}
}
