/*
 * Calls the model's openTicket for one ticket id and status as an AsyncQueryTask query. The
 * returned result code goes back through the result holder that the base class passes in.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class OpenTicketTask extends AsyncQueryTask<NormalResultCode> {

    final MyTicketManagerActivity activity;
    final long ticketId;
    final int status;

    OpenTicketTask(MyTicketManagerActivity myticketmanageractivity, long l, int i) {
        super();
        activity = myticketmanageractivity;
        ticketId = l;
        status = i;
    }

    @Override
    protected void query(AsyncQueryTask<NormalResultCode>.QueryResult resultholder) throws Exception {
        // zhiyueModel is read from the activity when the query runs, so the activity's model must
        // be set by then.
        resultholder.result = activity.zhiyueModel.openTicket(ticketId, status);
    }
}
