/*
 * Applies a set of clips to a set of products in one request and returns the server's action
 * message.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.List;

class ApplyClipTask extends AsyncQueryTask<ActionMessage> {
	ApplyClipTask(OrderTasks tasks, List productIds, List clipIds) {
		super();

		this.tasks = tasks;
		this.productIds = productIds;
		this.clipIds = clipIds;
	}

	final OrderTasks tasks;
	final List productIds;
	final List clipIds;

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult h) throws Exception {
		// Both id lists are joined with commas, for example ids 7 and 9 give "7,9".
		String productIdStr = StringUtils.join(productIds, ",");
		String clipIdStr = StringUtils.join(clipIds, ",");

		// The clip ids go first in this call and the product ids second.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productApplyClip(clipIdStr, productIdStr);
	}
}
