/*
 * Background query that fetches the ticket recommendation for the controller's type, location and
 * tab, and records how many tickets it holds.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommend;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketRecommendLoader extends AsyncQueryTask<TicketRecommend> {
    final TicketListController owner;

    TicketRecommendLoader(TicketListController owner) {
        this.owner = owner;
    }

    @Override
    protected void query(AsyncQueryTask<TicketRecommend>.QueryResult query) throws Exception {
        // The type, location and tab parameters are read from the controller when the query runs,
        // not when the loader is created.
        query.result = owner.zhiyueModel.ticketRecommend(owner.type, owner.lbs, owner.tabId);
        // A null result or a null ticket list gives a count of 0.
        if (query.result != null && query.result.getTickets() != null) {
            query.count = query.result.getTickets().size();
        } else {
            query.count = 0;
        }
    }
}
