/*
 * Runs orderRemoveMember for the stored order id, on the member card manager under the service
 * model's extension data manager, and returns its action message.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class OrderRemoveMemberTask extends ActionTask {

	final OrderTasks service;
	final String orderId;

	OrderRemoveMemberTask(OrderTasks service, String orderId) {
		super();
		this.service = service;
		this.orderId = orderId;
	}

	@Override
	protected ActionMessage fetchActionMessage() throws Exception {
		return service.zhiyueModel.getMyExtensionDataManager().getMyMemberCardManager()
				.orderRemoveMember(orderId);
	}
}
