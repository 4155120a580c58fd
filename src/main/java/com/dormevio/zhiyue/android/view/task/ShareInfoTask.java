/*
 * Fetches share details for one product from the order product manager and puts them in the query
 * result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ShareInfoMeta;

class ShareInfoTask extends AsyncQueryTask<ShareInfoMeta> {
	ShareInfoTask(OrderTasks tasks, String productId) {
		super();

		this.tasks = tasks;
		this.productId = productId;
	}

	final OrderTasks tasks;
	final String productId;

	@Override
	protected void query(AsyncQueryTask<ShareInfoMeta>.QueryResult h) throws Exception {
		// The product id is the only input.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.getShareInfo(productId);
	}
}
