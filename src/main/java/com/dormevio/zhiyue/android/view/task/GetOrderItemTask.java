package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

class GetOrderItemTask extends OrderTasks.ModelTask {

	final OrderTasks owner;
	final boolean useCache;
	final String orderId;

	GetOrderItemTask(OrderTasks owner, boolean useCache, String orderId) {
		// ModelTask is an inner class of OrderTasks, so it needs owner as its enclosing instance.
		owner.super();
		this.owner = owner;
		this.useCache = useCache;
		this.orderId = orderId;
	}

	@Override
	protected OrderItemMeta loadItem() throws Exception {
		// With useCache it goes through the model's getOrderItem. Without it, it calls the order
		// item manager directly.
		if (useCache) {
			return owner.zhiyueModel.getOrderItem(orderId);
		} else {
			return owner.zhiyueModel.getOrderManagers().getOrderItemManager().getOrderItem(orderId);
		}
	}
}
