/*
 * Opens the service roadmap screen for one ticket's shop when its address text is tapped, passing
 * the coordinates that TicketListAdapter parsed and the ticket's address text, with the tap
 * wrapped in the NBSActionInstrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceRoadmapActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddressClickListener implements View.OnClickListener {
	final TicketListAdapter adapter;
	final String latitude;
	final String longitude;
	final VoTicket ticket;

	/**
	 * Takes latitude before longitude, while the adapter's lbs string holds longitude first, so
	 * the caller swaps them when building this listener.
	 */
	AddressClickListener(TicketListAdapter adapter, String latitude, String longitude, VoTicket ticket) {
		this.adapter = adapter;
		this.latitude = latitude;
		this.longitude = longitude;
		this.ticket = ticket;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		ServiceRoadmapActivity.start(adapter.activity, latitude, longitude, ticket.getAddress());
		NBSActionInstrumentation.onClickEventExit();
	}
}
