/*
 * Removes one item from an order list: query calls removeItem with the order and item ids on the
 * order defined list manager of the service's model.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;

/**
 * 移除订单元素的类
 */
 class OrderRemoveTask extends
		AsyncQueryTask<OrderRemoveMeta> {

	final OrderTasks service;
	final String orderId;
	final String itemId;

	OrderRemoveTask(OrderTasks service, String orderId, String itemId) {
		super();
		this.service = service;
		this.orderId = orderId;
		this.itemId = itemId;
	}

	@Override
	protected void query(AsyncQueryTask<OrderRemoveMeta>.QueryResult query) {
		// Unlike the action tasks, this catches its own failure and stores it in query.error
		// instead of throwing.
		try {
			query.result = service.zhiyueModel.getOrderManagers()
					.getOrderDefinedListManager()
					.removeItem(orderId, itemId);
		} catch (Exception e) {
			query.error = e;
		}
	}
}
