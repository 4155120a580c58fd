/*
 * Handles a tap on a ticket row: a ticket flagged to open with H5 that carries a non-empty share
 * URL opens in the in-app browser, and any other ticket opens TicketDetailsActivity with a source
 * code taken from the adapter's type.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketClickListener implements View.OnClickListener {
    final TicketListAdapter adapter;
    final VoTicket ticket;

    TicketClickListener(TicketListAdapter adapter, VoTicket ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (ticket.getOpenWithH5() == 1 && ticket.getSocialShare() != null && StringUtils.hasContent(ticket.getSocialShare().getUrl())) {
            Logger.debug("TicketListAdapter", "Url : " + ticket.getSocialShare().getUrl());
            SimpleBorwser.openUrl(adapter.activity, "", ticket.getSocialShare().getUrl());
        } else {
            // Maps the adapter type to the details source code: type 1 gives 5, type 3 gives 3,
            // type 4 gives 4, and any other type, 2 included, stays 0.
            int fromWhere = 0;
            if (adapter.type == 1) {
                fromWhere = 5;
            } else if (adapter.type == 3) {
                fromWhere = 3;
            } else if (adapter.type == 4) {
                fromWhere = 4;
            }
            TicketDetailsActivity.start(adapter.activity, ticket.getTicketId(), fromWhere, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
