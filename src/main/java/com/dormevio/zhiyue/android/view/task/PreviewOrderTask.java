/*
 * Fetches a preview of the order that belongs to an order apply token from the placed-list
 * manager.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;

class PreviewOrderTask extends AsyncQueryTask<OrderOrderMeta> {
	PreviewOrderTask(OrderTasks tasks, String orderApplyToken) {
		super();

		this.tasks = tasks;
		// The apply token is kept in the orderId field and passed to previewOrder.
		this.orderId = orderApplyToken;
	}

	final OrderTasks tasks;
	final String orderId;

	@Override
	protected void query(AsyncQueryTask<OrderOrderMeta>.QueryResult h) throws Exception {
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager()
				.previewOrder(orderId);
	}
}
