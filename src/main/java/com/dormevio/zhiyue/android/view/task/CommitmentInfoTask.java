/*
 * Fetches a string-to-string map of commitment details for one product from the order product
 * manager.
 */
package com.dormevio.zhiyue.android.view.task;

import java.util.Map;

class CommitmentInfoTask extends AsyncQueryTask<Map<String, String>> {
	CommitmentInfoTask(OrderTasks tasks, String productId) {
		super();

		this.tasks = tasks;
		this.productId = productId;
	}

	final OrderTasks tasks;
	final String productId;

	@Override
	protected void query(AsyncQueryTask<Map<String, String>>.QueryResult h) throws Exception {
		// The manager's map is used as the result with no changes.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.getCommitmentInfo(productId);
	}
}
