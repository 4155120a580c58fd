/*
 * Opens a tapped ticket either in the in-app browser, at its share URL, or in the ticket details
 * screen, by ticket id. HomePageTicketAdapter creates one listener per row with that row's ticket.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.dormevio.zhiyue.android.view.activity.tickets.TicketDetailsActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketItemClickListener implements View.OnClickListener {

	final HomePageTicketAdapter adapter;
	final VoTicket ticket;

	TicketItemClickListener(HomePageTicketAdapter adapter, VoTicket ticket) {
		this.adapter = adapter;
		this.ticket = ticket;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The browser is used only when all three conditions hold: openWithH5 equals 1, a share
		// object exists, and its URL is non-empty. With openWithH5 1 and an empty URL, the ticket
		// falls through to details.
		if(ticket.getOpenWithH5()==1 && ticket.getSocialShare()!=null && StringUtils.hasContent(ticket.getSocialShare().getUrl())) {
			Logger.debug(adapter.TAG,"Url : "+ticket.getSocialShare().getUrl());
			// The page is opened with an empty title string.
			SimpleBorwser.openUrl(adapter.context, "", ticket.getSocialShare().getUrl());

		}else
			TicketDetailsActivity.start(adapter.context, ticket.getTicketId(), 0, "");
		NBSActionInstrumentation.onClickEventExit();
	}

}
