/*
 * Fetches the details of a single product by id from the order product manager and puts them in
 * the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;

class ProductInfoTask extends AsyncQueryTask<OrderProductMeta> {
	ProductInfoTask(OrderTasks tasks, String productId) {
		super();

		this.tasks = tasks;
		this.productId = productId;
	}

	final OrderTasks tasks;
	final String productId;

	@Override
	protected void query(AsyncQueryTask<OrderProductMeta>.QueryResult h) throws Exception {
		// The product meta from the manager is used as the result unchanged.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productInfo(productId);
	}
}
