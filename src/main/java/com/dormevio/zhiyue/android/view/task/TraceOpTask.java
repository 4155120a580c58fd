/*
 * Records an operation trace of the given type and data through the model. result.result stays
 * unset, and a failure is caught and kept in result.error.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ProductReferMeta;

class TraceOpTask extends AsyncQueryTask<ProductReferMeta> {
	final OrderTasks owner;
	final String type;
	final String data;

	TraceOpTask(OrderTasks owner, String type, String data) {
		this.owner = owner;
		this.type = type;
		this.data = data;
	}

	protected void query(AsyncQueryTask<ProductReferMeta>.QueryResult result) throws Exception {
		try {
			this.owner.zhiyueModel.traceOp(this.type, this.data);
			return;
		} catch (Exception e) {
			result.error = e;
		}
	}
}
