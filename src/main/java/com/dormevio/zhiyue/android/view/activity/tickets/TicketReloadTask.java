/*
 * Fetches the management screen's current ticket again as an AsyncQueryTask query and stores the
 * returned VoTicket in the result holder.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketReloadTask extends AsyncQueryTask<VoTicket> {

    final MyTicketManagerActivity activity;

    TicketReloadTask(MyTicketManagerActivity myticketmanageractivity) {
        super();
        activity = myticketmanageractivity;
    }

    @Override
    protected void query(AsyncQueryTask<VoTicket>.QueryResult resultholder) throws Exception {
        // ticketId is read when the query runs, so the task uses whatever id the activity holds at
        // that moment; the second argument is always empty here.
        resultholder.result = activity.zhiyueModel.getTicket(activity.ticketId, "");
    }
}
