/*
 * Sends a notice request for a product to the order product manager, with an integer notice type,
 * and returns the server's action message.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class RequestNoticeTask extends AsyncQueryTask<ActionMessage> {
	RequestNoticeTask(OrderTasks tasks, String productId, int noticeType) {
		super();

		this.tasks = tasks;
		this.productId = productId;
		this.noticeType = noticeType;
	}

	final OrderTasks tasks;
	final String productId;

	final int noticeType;

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult h) throws Exception {
		// The noticeType value is sent unchanged, with no range check here.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productRequestNotice(productId, noticeType);
	}
}
