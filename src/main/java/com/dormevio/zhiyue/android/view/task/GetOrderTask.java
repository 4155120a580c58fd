package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;

/**
 * Loads one order by id straight from the model. The qualified super call binds the enclosing
 * OrderTasks.
 */
class GetOrderTask extends OrderTasks.OrderQueryTask {
	GetOrderTask(OrderTasks tasks, String orderId) {
		tasks.super();
		this.tasks = tasks;
		this.orderId = orderId;
	}

	final OrderTasks tasks;
	final String orderId;

	@Override
	protected OrderOrderMeta loadOrderOrder() throws Exception {
		return tasks.zhiyueModel.getOrderOrder(orderId);
	}
}
