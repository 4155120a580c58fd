/*
 * Fetches share statistics for one order through the model. The ShareStatMeta, or the exception
 * caught on failure, is stored in the query result instead of being thrown.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ShareStatMeta;

class OrderShareStatTask extends AsyncQueryTask<ShareStatMeta> {
	final OrderTasks owner;
	final String orderId;

	OrderShareStatTask(OrderTasks owner, String orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	protected void query(AsyncQueryTask<ShareStatMeta>.QueryResult result) throws Exception {
		try {
			result.result = this.owner.zhiyueModel.orderGetShareStat(orderId);
			return;
		} catch (Exception e) {
			result.error = e;
		}
	}
}
