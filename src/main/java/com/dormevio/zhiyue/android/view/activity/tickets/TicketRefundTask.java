/*
 * Background task that requests a refund for the details screen's current ticket. It identifies
 * the purchase by its sell id and by the ticket id converted to a string.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketRefundTask extends AsyncQueryTask<NormalResultCode> {
	TicketRefundTask(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	protected void query(AsyncQueryTask<NormalResultCode>.QueryResult holder) throws Exception {
		holder.result = detailsActivity.zhiyueModel.ticketRefund(
				detailsActivity.ticket.getSellId(),
				String.valueOf(detailsActivity.ticket.getTicketId()));
	}

}
