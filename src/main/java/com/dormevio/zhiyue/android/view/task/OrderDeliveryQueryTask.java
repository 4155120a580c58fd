/*
 * Fetches delivery details for one order through the model, passing on the caller's CachedLoader
 * load policy, so the caller decides how cached data is used. The returned OrderDeliveryMeta or
 * the caught exception lands in the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;

class OrderDeliveryQueryTask extends AsyncQueryTask<OrderDeliveryMeta> {
	final OrderTasks owner;
	final com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy policy;
	final String orderId;

	OrderDeliveryQueryTask(OrderTasks owner, com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy policy, String orderId) {
		this.owner = owner;
		this.policy = policy;
		this.orderId = orderId;
	}

	protected void query(AsyncQueryTask<OrderDeliveryMeta>.QueryResult result) throws Exception {
		try {
			result.result = this.owner.zhiyueModel.getOrderDelivery(this.policy, this.orderId);
			return;
		} catch (Exception e) {
			result.error = e;
		}
	}
}
