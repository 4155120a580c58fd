/*
 * Saves the given delivery details for one order through the model. The model's ActionMessage is
 * stored as the query result, and a thrown exception is stored as its error instead of leaving
 * query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;

class SetOrderDeliveryTask extends AsyncQueryTask<ActionMessage> {

	final OrderTasks owner;
	final String orderId;
	final OrderDeliveryMeta delivery;

	SetOrderDeliveryTask(OrderTasks owner, String orderId, OrderDeliveryMeta delivery) {
		this.owner = owner;
		this.orderId = orderId;
		this.delivery = delivery;
	}

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult queryResult) throws Exception {
		try {
			queryResult.result = owner.zhiyueModel.setOrderDelivery(orderId, delivery);
		} catch (Exception e) {
			queryResult.error = e;
		}
	}
}
