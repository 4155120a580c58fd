/*
 * Pins or unpins a single product, named by a session id and a shop id, and returns the server's
 * action message.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class PinProductTask extends AsyncQueryTask<ActionMessage> {
	PinProductTask(OrderTasks tasks, String sessionId, String shopId,
			boolean pinned) {
		super();

		this.tasks = tasks;
		this.sessionId = sessionId;
		this.shopId = shopId;
		this.pinned = pinned;
	}

	final OrderTasks tasks;
	final String sessionId;
	final String shopId;
	final boolean pinned;

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult h) throws Exception {
		// The pinned flag chooses between pin and unpin; the manager receives it with both ids.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productPin(sessionId, shopId, pinned);
	}
}
