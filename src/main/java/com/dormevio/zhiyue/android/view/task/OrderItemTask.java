package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

 class OrderItemTask extends OrderTasks.ModelTask {

	final OrderTasks service;
	final String orderId;
	final String memberId;

	/**
	 * ModelTask is an inner class of OrderTasks, so the service is passed to
	 * service.super() as its enclosing instance.
	 */
	OrderItemTask(OrderTasks service, String orderId, String memberId) {
		service.super();
		this.service = service;
		this.orderId = orderId;
		this.memberId = memberId;
	}

	@Override
	protected OrderItemMeta loadItem() throws Exception {
		return service.zhiyueModel.getOrderManagers().getOrderDefinedListManager()
				.orderOpenMember(orderId, memberId);
	}
}
