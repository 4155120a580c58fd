/*
 * Pins or unpins many products in one request, sending the product map along with its keys joined
 * into one comma-separated id string.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BatchPinProductTask extends AsyncQueryTask<ActionMessage> {
	BatchPinProductTask(OrderTasks tasks, Map productMap, boolean pinned) {
		super();
		this.tasks = tasks;
		this.productMap = productMap;
		this.pinned = pinned;
	}

	final OrderTasks tasks;
	final Map productMap;
	final boolean pinned;

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult h) throws Exception {
		// Every map key must be a String, or the loop throws ClassCastException; for keys "a" and
		// "b" the joined string is "a,b" in the map's key order.
		List<String> list = new ArrayList<String>();
		for (String key : (Set<String>) productMap.keySet()) {
			list.add(key);
		}
		String productIds = StringUtils.join(list, ",");

		// The pinned flag applies to every product in the batch.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productBatchPin(productMap, productIds, pinned);
	}
}
