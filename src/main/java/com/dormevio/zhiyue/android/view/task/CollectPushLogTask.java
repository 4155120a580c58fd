/*
 * Sends a push log entry with type, data and extra, in that order, through the owning OrderTasks'
 * model. result.result is never set, and a caught exception goes to result.error instead of
 * leaving query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ProductReferMeta;

class CollectPushLogTask extends AsyncQueryTask<ProductReferMeta> {

	final OrderTasks owner;
	final String type;
	final String data;
	final String extra;

	CollectPushLogTask(OrderTasks owner, String type, String data, String extra) {
		this.owner = owner;
		this.type = type;
		this.data = data;
		this.extra = extra;
	}

	protected void query(AsyncQueryTask<ProductReferMeta>.QueryResult result) throws Exception {
		try {
			this.owner.zhiyueModel.collectPushLog(this.type, this.data,
					this.extra);
			return;
		} catch (Exception e) {
			result.error = e;
		}
	}
}
