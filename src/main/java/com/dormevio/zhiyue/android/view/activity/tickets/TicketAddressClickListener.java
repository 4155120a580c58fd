/*
 * Click handler that opens the route screen for a ticket's location. It passes the phone and
 * address captured at construction, plus the address read from the activity's ticket.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceRoadmapActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketAddressClickListener implements View.OnClickListener {
	TicketAddressClickListener(TicketDetailsActivity detailsActivity, String phone, String address) {
        this.detailsActivity = detailsActivity;
        this.phone = phone;
        this.address = address;
    }
final TicketDetailsActivity detailsActivity;
	final String phone;
	final String address;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// The ticket is read when the tap happens, not when the listener is built, so the third
		// argument is the address of whatever ticket the activity holds at that moment.
		ServiceRoadmapActivity.start(detailsActivity.getActivity(), phone,
				address, detailsActivity.ticket.getAddress());
        NBSActionInstrumentation.onClickEventExit();
	}
}
