/*
 * Background task that fetches the details screen's ticket by its id and sid from the activity's
 * model. The activity must set these fields before the task runs.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketDetailsQueryTask extends AsyncQueryTask<VoTicket> {
	TicketDetailsQueryTask(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	protected void query(AsyncQueryTask<VoTicket>.QueryResult holder) throws Exception {
		holder.result = detailsActivity.zhiyueModel.getTicket(
				detailsActivity.ticketId, detailsActivity.sid);
	}
}
