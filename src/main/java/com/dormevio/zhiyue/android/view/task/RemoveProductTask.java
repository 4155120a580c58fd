/*
 * Removes a single product, named by a shop id and a session id, and returns the server's action
 * message.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class RemoveProductTask extends AsyncQueryTask<ActionMessage> {
	RemoveProductTask(OrderTasks tasks, String shopId, String sessionId) {
		super();

		this.tasks = tasks;
		this.shopId = shopId;
		this.sessionId = sessionId;
	}

	final OrderTasks tasks;
	final String shopId;
	final String sessionId;

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult h) throws Exception {
		// The shop id goes first and the session id second, in the order productRemove takes them.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productRemove(shopId, sessionId);
	}
}
