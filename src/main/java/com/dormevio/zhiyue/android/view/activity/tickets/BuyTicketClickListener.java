/*
 * Opens the popup details screen for one ticket when a list row's buy button is tapped. The
 * instrumentation enter and exit calls bracket the navigation so the click is recorded as one
 * action.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BuyTicketClickListener implements View.OnClickListener {
    final TicketItemHolder holder;
    final VoTicket ticket;

    BuyTicketClickListener(TicketItemHolder ticketitemholder, VoTicket voticket) {
        this.holder = ticketitemholder;
        ticket = voticket;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // holder.activity is only set in TicketItemHolder.onFeedItemAction, so the holder must be
        // bound before this button can be clicked.
        TicketPopupDetailsActivity.startWithType(holder.activity, ticket, 2);
        NBSActionInstrumentation.onClickEventExit();
    }
}
