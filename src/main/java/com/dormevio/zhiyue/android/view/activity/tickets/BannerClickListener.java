/*
 * Routes a tap on a ticket-details banner through LinkRouter, building the link from the banner's
 * type and its id, using the activity reached through the details owner.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBanner;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BannerClickListener implements View.OnClickListener {
	final TicketDetailsActivity.DetailsOwner owner;
	final TicketBanner banner;

	BannerClickListener(TicketDetailsActivity.DetailsOwner owner, TicketBanner banner) {
		this.owner = owner;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The link here is built from two strings, so the numeric id is turned into text first,
		// e.g. 42 becomes "42".
		LinkRouter.open(owner.activity.getActivity(), new LinkBvo(banner.getType(), String.valueOf(banner.getId())));
		NBSActionInstrumentation.onClickEventExit();
	}
}
