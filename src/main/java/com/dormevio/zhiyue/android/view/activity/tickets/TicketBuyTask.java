/*
 * Query task that orders a ticket by id through the controller's model and places the
 * TicketBuyResult in the result holder.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBuyResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketBuyTask extends AsyncQueryTask<TicketBuyResult> {
   	final TicketBuyController controller;
    
    TicketBuyTask(TicketBuyController controller, long ticketId) {
    	this.controller = controller;
    	this.ticketId = ticketId;
    }

    @Override
    protected void query(AsyncQueryTask<TicketBuyResult>.QueryResult holder) throws Exception {
        // The model is read from the controller on each run, and exceptions from ticketBuy leave
        // query through its throws clause.
        holder.result = this.controller.zhiyueModel.ticketBuy(this.ticketId);
    }
final long ticketId;
}
