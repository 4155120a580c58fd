/*
 * Loads an order's status: loadStatus asks the order status manager for the stored id.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.manager.OrderStatusManager;

/**
 * 查询订单状态的类
 */
 class OrderStatusTask extends OrderTasks.StatusQueryTask {

	final OrderTasks service;
	final String id;

	OrderStatusTask(OrderTasks service, String id) {
		// StatusQueryTask is an inner class of OrderTasks, so service becomes its enclosing
		// instance.
		service.super();
		this.service = service;
		this.id = id;
	}

	@Override
	protected OrderStatusManager.Status loadStatus() throws Exception {
		return service.zhiyueModel.getOrderManagers().getOrderStatusManager().get(id);
	}
}
