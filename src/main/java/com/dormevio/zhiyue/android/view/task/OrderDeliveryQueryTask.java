package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;

/**
 * Loads delivery details for one order. The LoadPolicy goes straight to the model, so the caller
 * decides how the model loads the data.
 */
class OrderDeliveryQueryTask extends AsyncQueryTask<OrderDeliveryMeta> {
	final OrderTasks owner;
	final com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy listener;
	final String orderId;

	OrderDeliveryQueryTask(OrderTasks paramOrderTasks, com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy paramLoadPolicy, String paramString) {
		this.owner = paramOrderTasks;
		this.listener = paramLoadPolicy;
		this.orderId = paramString;
	}

	protected void query(AsyncQueryTask<OrderDeliveryMeta>.QueryResult paramQueryResult) throws Exception {
		try {
			paramQueryResult.result = this.owner.zhiyueModel.getOrderDelivery(this.listener, this.orderId);
			return;
		} catch (Exception localException) {
			// On failure only e is assigned. This code never sets result.
			paramQueryResult.error = localException;
		}
	}
}
