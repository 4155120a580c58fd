/*
 * Opens the ticket manager for one ticket when the manage button is tapped. HomePageTicketAdapter
 * creates this listener only for rows in manage mode.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.view.activity.tickets.MyTicketManagerActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketManageClickListener implements View.OnClickListener {

	final HomePageTicketAdapter adapter;
	final VoTicket ticket;

	TicketManageClickListener(HomePageTicketAdapter adapter, VoTicket ticket) {
		this.adapter = adapter;
		this.ticket = ticket;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The adapter's context is cast to Activity, so the adapter must be built with an activity
		// context or this cast throws ClassCastException.
		MyTicketManagerActivity.start((Activity) adapter.context,ticket);
		NBSActionInstrumentation.onClickEventExit();
	}

}
