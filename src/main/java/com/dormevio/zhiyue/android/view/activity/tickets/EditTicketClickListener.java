/*
 * Takes the ticket owner to the management screen for one ticket when a row's edit button is
 * tapped. The navigation is wrapped in instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EditTicketClickListener implements View.OnClickListener {
    final TicketItemHolder holder;
    final VoTicket ticket;

    EditTicketClickListener(TicketItemHolder ticketitemholder, VoTicket voticket) {
        this.holder = ticketitemholder;
        ticket = voticket;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Depends on holder.activity set during binding; the holder attaches this listener only
        // when the viewer published the ticket.
        MyTicketManagerActivity.start(holder.activity, ticket);
        NBSActionInstrumentation.onClickEventExit();
    }
}
