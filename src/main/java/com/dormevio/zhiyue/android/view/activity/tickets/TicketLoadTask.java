/*
 * Query task that loads the ticket named by the activity's ticketId through zhiyueModel, passing
 * an empty string as the second argument. It keeps the VoTicket response as the query result.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketLoadTask extends AsyncQueryTask<VoTicket> {
    final TicketPopupDetailsActivity activity;

    TicketLoadTask(TicketPopupDetailsActivity ticketpopupdetailsactivity) {
        activity = ticketpopupdetailsactivity;
    }

    @Override
    protected void query(AsyncQueryTask<VoTicket>.QueryResult querycontext) throws Exception {
        querycontext.result = activity.zhiyueModel.getTicket(activity.ticketId, "");
    }
}
