/*
 * Handles a tap on a whole ticket row. If the row is shown inside the corporate home screen, it
 * first logs a ticket click event. It then opens either the ticket's share URL in the simple
 * browser or the native ticket details screen. The holder supplies the activity, the source and
 * owner flags, and the user ids recorded during binding.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TicketItemClickListener implements View.OnClickListener {
    final TicketItemHolder holder;
    final MixFeedItemBvo feedItem;
    final VoTicket ticket;

    TicketItemClickListener(TicketItemHolder ticketitemholder, MixFeedItemBvo mixfeeditembvo, VoTicket voticket) {
        this.holder = ticketitemholder;
        feedItem = mixfeeditembvo;
        ticket = voticket;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The two branches differ only in the id they log. A viewer who is not the owner logs
        // holder.userid, set through setUserId. The owner logs holder.userId, the model's current
        // user id. Outside the corporate screen nothing is logged.
        if (holder.isCorporateSource && !holder.isSelf) {
            holder.logTicketClick(feedItem.getClip(), ticket.getTicketId(), holder.userid);
        } else if (holder.isCorporateSource && holder.isSelf) {
            holder.logTicketClick(feedItem.getClip(), ticket.getTicketId(), holder.userId);
        }
        // The web page is used only when openWithH5 is 1 and the share object exists with a
        // non-empty URL. Every other case, including a null share, opens the details screen with
        // the ticket id, 0 and an empty string.
        if (ticket.getOpenWithH5() == 1 && ticket.getSocialShare() != null && StringUtils.hasContent(ticket.getSocialShare().getUrl())) {
            Logger.debug("MyTicketHolderView", "Url : " + ticket.getSocialShare().getUrl());
            SimpleBorwser.openUrl(holder.activity, "", ticket.getSocialShare().getUrl());
        } else {
            TicketDetailsActivity.start(holder.activity, ticket.getTicketId(), 0, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
