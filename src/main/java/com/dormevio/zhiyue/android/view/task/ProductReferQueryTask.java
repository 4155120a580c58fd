/*
 * Fetches referral data for one product starting from startTime through the model. The
 * ProductReferMeta, or the exception caught on failure, goes into the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ProductReferMeta;

class ProductReferQueryTask extends AsyncQueryTask<ProductReferMeta> {
	final OrderTasks owner;
	final String productId;
	final String startTime;

	ProductReferQueryTask(OrderTasks owner, String productId, String startTime) {
		this.owner = owner;
		this.productId = productId;
		this.startTime = startTime;
	}

	protected void query(AsyncQueryTask<ProductReferMeta>.QueryResult result) throws Exception {
		try {
			result.result = this.owner.zhiyueModel.getProductRefer(
					this.productId, this.startTime);
			return;
		} catch (Exception e) {
			result.error = e;
		}
	}
}
