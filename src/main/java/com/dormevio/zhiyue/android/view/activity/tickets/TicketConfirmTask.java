/*
 * Query task that confirms the activity's loaded ticket through zhiyueModel. It sends the ticket's
 * sell id and its ticket id turned into a string, and keeps the NormalResultCode response.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketConfirmTask extends AsyncQueryTask<NormalResultCode> {
    final TicketPopupDetailsActivity activity;

    TicketConfirmTask(TicketPopupDetailsActivity ticketpopupdetailsactivity) {
        activity = ticketpopupdetailsactivity;
    }

    @Override
    protected void query(AsyncQueryTask<NormalResultCode>.QueryResult querycontext) throws Exception {
        // activity.ticket must already be loaded when this query runs.
        querycontext.result = activity.zhiyueModel.ticketConfirm(activity.ticket.getSellId(), String.valueOf(activity.ticket.getTicketId()));
    }
}
