/*
 * Asks the order status manager for the statuses of a list of orders and returns them as a string
 * map.
 */
package com.dormevio.zhiyue.android.view.task;

import java.util.List;
import java.util.Map;

class OrderStatusMapTask extends MapTask {
	OrderStatusMapTask(OrderTasks tasks, List orderIds) {
		super();
		this.tasks = tasks;
		this.orderIds = orderIds;
	}

	final OrderTasks tasks;
	final List orderIds;

	@Override
	protected Map<String, String> requestMap() throws Exception {
		// The id list is passed to the manager unchanged.
		return tasks.zhiyueModel.getOrderManagers().getOrderStatusManager()
				.query(orderIds);
	}
}
