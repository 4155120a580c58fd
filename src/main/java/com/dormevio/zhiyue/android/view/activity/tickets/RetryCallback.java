/*
 * Reloads the ticket list when the load-failed view's retry is pressed by calling the controller's
 * loadData, which starts a new loader.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class RetryCallback implements LoadFailedView.RetryListener {
	final TicketListController controller;
	RetryCallback(TicketListController controller) {
		this.controller = controller;
	}

	@Override
	public void onRetry() {
		controller.loadData();
	}
}
