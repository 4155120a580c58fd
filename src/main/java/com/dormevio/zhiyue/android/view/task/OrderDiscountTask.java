/*
 * Asks the model for the discount on buying count units of a product with a given coupon, passing
 * product id, coupon id and count in that order. The result or the caught exception is stored in
 * the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.DiscountMeta;

class OrderDiscountTask extends AsyncQueryTask<DiscountMeta> {
	final OrderTasks owner;
	final String productId;
	final String couponId;
	final int count;

	OrderDiscountTask(OrderTasks owner, String productId, String couponId, int count) {
		this.owner = owner;
		this.productId = productId;
		this.couponId = couponId;
		this.count = count;
	}

	protected void query(AsyncQueryTask<DiscountMeta>.QueryResult result) throws Exception {
		try {
			result.result = this.owner.zhiyueModel.orderGetDiscount(
					this.productId, this.couponId, this.count);
			return;
		} catch (Exception e) {
			result.error = e;
		}
	}
}
