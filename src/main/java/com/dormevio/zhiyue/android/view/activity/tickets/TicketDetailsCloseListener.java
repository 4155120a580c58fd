/*
 * Retry handler for the load-failed view; a retry reloads the ticket details through the activity.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class TicketDetailsCloseListener implements LoadFailedView.RetryListener {
	TicketDetailsCloseListener(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void onRetry() {
		detailsActivity.loadTicketDetails();
	}
}
