/*
 * Lists the orders of one group, filtered by status, through the order placed list manager. Unlike
 * the other query tasks here it has no catch, so a failure propagates out of query instead of
 * landing in result.error.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMetas;

class OrderGroupQueryTask extends AsyncQueryTask<OrderOrderMetas> {
	final OrderTasks owner;
	final String groupId;
	final String status;

	OrderGroupQueryTask(OrderTasks owner, String groupId, String status) {
		this.owner = owner;
		this.groupId = groupId;
		this.status = status;
	}

	protected void query(AsyncQueryTask<OrderOrderMetas>.QueryResult result) throws Exception {
		result.result = this.owner.zhiyueModel.getOrderManagers().getOrderPlacedListManager()
				.orderGroupOrders(this.groupId, this.status);
	}
}
