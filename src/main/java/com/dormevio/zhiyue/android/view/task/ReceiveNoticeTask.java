/*
 * Sends the receive-notice request for one product to the order product manager and returns the
 * server's action message.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class ReceiveNoticeTask extends AsyncQueryTask<ActionMessage> {
	ReceiveNoticeTask(OrderTasks tasks, String productId) {
		super();

		this.tasks = tasks;
		this.productId = productId;
	}

	final OrderTasks tasks;
	final String productId;

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult h) throws Exception {
		// The product id is the only argument the request takes.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productReceiveNotice(productId);
	}
}
