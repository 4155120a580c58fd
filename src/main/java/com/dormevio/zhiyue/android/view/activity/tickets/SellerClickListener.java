/*
 * Opens the shop owner's home page when the shop name area of a list row is tapped;
 * TicketListAdapter builds one per bound ticket.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SellerClickListener implements View.OnClickListener {
	final TicketListAdapter adapter;
	final VoTicket ticket;

	SellerClickListener(TicketListAdapter adapter, VoTicket ticket) {
		this.adapter = adapter;
		this.ticket = ticket;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Does nothing for a null ticket or a user id of zero or below; otherwise the id is turned
		// into text, e.g. 1024 becomes "1024", for both the home page and its nav params.
		if (ticket != null && ticket.getUserId() > 0) {
			ExpertNavigator.openHomePage(adapter.activity, ticket.getUserId() + "", false, new ArticleNavParams(ticket.getUserId() + ""));
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
