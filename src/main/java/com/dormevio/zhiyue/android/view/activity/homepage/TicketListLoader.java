/*
 * Background query that fetches one page of up to 20 corporate tickets for the activity's user,
 * starting at the shared offset. It then moves the offset to the response's next value; a refresh
 * restarts at 0. Exceptions are not caught here.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.ticket.MyTicketList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketListLoader extends
		AsyncQueryTask<MyTicketList> {

	final HomePageTicketListActivity activity;
	final boolean refresh;

	TicketListLoader(HomePageTicketListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	protected void query(QueryResult result) throws Exception {
		if (refresh) {
			activity.offset = 0;
		}
		result.result = activity.zhiyueModel.corporateTicketsList(activity.offset,20,activity.userId);
		// The count is 0 when either the response or its item list is null.
		result.count = result.result != null && result.result.getItems()!= null ?  result.result.getItems().size(): 0;
		// A null response sets the offset to 0, so the next load starts from the first page.
		activity.offset = result.result != null ? result.result.getLongNext() : 0;
	}
}
