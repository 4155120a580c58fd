/*
 * Query task that asks the activity's zhiyueModel for the sell status of the ticket code given at
 * construction. It keeps the NormalResultCode response as the query result.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketSellQueryTask extends AsyncQueryTask<NormalResultCode> {
    final TicketPopupDetailsActivity activity;
    final String ticketCode;

    TicketSellQueryTask(TicketPopupDetailsActivity ticketpopupdetailsactivity, String s) {
        activity = ticketpopupdetailsactivity;
        ticketCode = s;
    }

    @Override
    protected void query(AsyncQueryTask<NormalResultCode>.QueryResult querycontext) throws Exception {
        querycontext.result = activity.zhiyueModel.ticketQuerySell(ticketCode);
    }
}
