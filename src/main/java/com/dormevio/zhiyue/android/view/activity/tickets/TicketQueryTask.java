/*
 * Background task that loads a ticket by id for the ticketBuy JavaScript call. It uses the
 * application-wide model and a fixed sid of "0", since no details screen is involved.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketQueryTask extends AsyncQueryTask<VoTicket> {
    TicketQueryTask(TicketBuyJsApi outer, long ticketId) {
        this.outer = outer;
        this.ticketId = ticketId;
    }
final TicketBuyJsApi outer;
final long ticketId;

	@Override
	protected void query(AsyncQueryTask<VoTicket>.QueryResult holder) throws Exception {
		holder.result = ZhiyueApplication.getInstance().getZhiyueModel().getTicket(ticketId, "0");
	}
}
