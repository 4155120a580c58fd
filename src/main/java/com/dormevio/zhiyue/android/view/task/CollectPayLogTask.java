/*
 * Sends a pay log entry of the given type and data through the owning OrderTasks' model. The query
 * leaves result.result unset and records any failure in result.error instead of throwing.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ProductReferMeta;

class CollectPayLogTask extends AsyncQueryTask<ProductReferMeta> {

	final OrderTasks owner;
	final String type;
	final String data;


	CollectPayLogTask(OrderTasks owner, String type, String data) {
		this.owner = owner;
		this.type = type;
		this.data = data;
	}

	protected void query(AsyncQueryTask<ProductReferMeta>.QueryResult result) throws Exception {
		try {
			this.owner.zhiyueModel.collectPayLog(this.type, this.data);
			return;
		} catch (Exception e) {
			result.error = e;
		}
	}
}
