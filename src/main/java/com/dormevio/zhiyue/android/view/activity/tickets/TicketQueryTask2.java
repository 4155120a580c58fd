package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the ticket for activity.ticketId, so that id must be set before the task runs.
 */
class TicketQueryTask2 extends AsyncQueryTask<VoTicket> {

    final MyTicketManagerActivity activity;

    TicketQueryTask2(MyTicketManagerActivity myticketmanageractivity) {
        super();
        activity = myticketmanageractivity;
    }

    @Override
    protected void query(AsyncQueryTask<VoTicket>.QueryResult resultholder) throws Exception {
        resultholder.result = activity.zhiyueModel.getTicket(activity.ticketId, "");
    }
}
