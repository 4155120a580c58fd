/*
 * Runs orderJoinMember for the stored order id, on the member card manager reached through the
 * service model's extension data manager, and returns its message.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class OrderJoinTask extends ActionTask {

	final OrderTasks service;
	final String orderId;

	OrderJoinTask(OrderTasks service, String orderId) {
		super();
		this.service = service;
		this.orderId = orderId;
	}

	@Override
	protected ActionMessage fetchActionMessage() throws Exception {
		return service.zhiyueModel.getMyExtensionDataManager().getMyMemberCardManager()
				.orderJoinMember(orderId);
	}
}
