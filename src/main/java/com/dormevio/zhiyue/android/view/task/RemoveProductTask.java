package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Removes a product by shop id and session id. The manager's ActionMessage becomes the result
 * unchanged.
 */
class RemoveProductTask extends QueryTask<ActionMessage> {
	RemoveProductTask(ModelTasks tasks, String shopId, String sessionId) {
		super();

		this.tasks = tasks;
		this.shopId = shopId;
		this.sessionId = sessionId;
	}

	final ModelTasks tasks;
	final String shopId;
	final String sessionId;

	@Override
	protected void query(QueryTask<ActionMessage>.Result h) throws Exception {
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productRemove(shopId, sessionId);
	}
}
