/*
 * Unlikes one order through the order like manager and returns that manager's ActionMessage to
 * ActionTask. Exceptions propagate out of fetchActionMessage.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class OrderUnlikeTask extends ActionTask {

	final OrderTasks owner;
	final String orderId;

	OrderUnlikeTask(OrderTasks owner, String orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	protected ActionMessage fetchActionMessage() throws Exception {
		return owner.zhiyueModel.getOrderManagers().getOrderLikeManager().orderUnlike(orderId);
	}
}
