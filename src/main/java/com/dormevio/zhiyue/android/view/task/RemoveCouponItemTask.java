/*
 * Removes one item from a coupon list through the list manager and reports the resulting
 * ActionMessage; it extends the top-level ActionTask, so its constructor needs no service.super()
 * call.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class RemoveCouponItemTask extends ActionTask {

	final CouponService service;
	final String listId;
	final int status;
	final String itemId;

	RemoveCouponItemTask(CouponService service, String listId, int status, String itemId) {
		this.service = service;
		this.listId = listId;
		this.status = status;
		this.itemId = itemId;
	}

	@Override
	protected ActionMessage fetchActionMessage() throws Exception {
		return service.zhiyueModel.getOrderManagers().getCouponListManager().removeCouponItem(listId, status, itemId);
	}

}
