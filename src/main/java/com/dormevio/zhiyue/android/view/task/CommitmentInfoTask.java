package com.dormevio.zhiyue.android.view.task;

import java.util.Map;

/**
 * Fetches commitment info for one product as a string map, stored as the result unchanged.
 */
class CommitmentInfoTask extends QueryTask<Map<String, String>> {
	CommitmentInfoTask(ModelTasks tasks, String productId) {
		super();

		this.tasks = tasks;
		this.productId = productId;
	}

	final ModelTasks tasks;
	final String productId;

	@Override
	protected void query(QueryTask<Map<String, String>>.Result h) throws Exception {
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.getCommitmentInfo(productId);
	}
}
