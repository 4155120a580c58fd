package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

class GetOrderItemTask extends OrderTasks.ModelTask {

	final OrderTasks owner;
	final boolean refresh;
	final String orderId;

	GetOrderItemTask(OrderTasks owner, boolean refresh, String orderId) {
		// ModelTask is an inner class of OrderTasks, so it needs owner as its enclosing instance.
		owner.super();
		this.owner = owner;
		this.refresh = refresh;
		this.orderId = orderId;
	}

	@Override
	protected OrderItemMeta loadItem() throws Exception {
		// With refresh it goes through the model's getOrderItem. Without it, it calls the order
		// item manager directly.
		if (refresh) {
			return owner.zhiyueModel.getOrderItem(orderId);
		} else {
			return owner.zhiyueModel.getOrderManagers().getOrderItemManager().getOrderItem(orderId);
		}
	}
}
