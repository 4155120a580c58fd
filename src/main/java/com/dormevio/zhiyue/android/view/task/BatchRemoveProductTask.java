/*
 * Removes many products in one request, sending the product map along with its keys joined into
 * one comma-separated id string.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BatchRemoveProductTask extends AsyncQueryTask<ActionMessage> {
	BatchRemoveProductTask(OrderTasks tasks, Map productMap) {
		super();
		this.tasks = tasks;
		this.productMap = productMap;
	}

	final OrderTasks tasks;
	final Map productMap;

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult h) throws Exception {
		// Every map key must be a String, or the loop throws ClassCastException; an empty map
		// sends an empty id string.
		List<String> list = new ArrayList<String>();
		for (String key : (Set<String>) productMap.keySet()) {
			list.add(key);
		}
		String productIds = StringUtils.join(list, ",");

		// Both the map and the ids built from its keys go to the remove call.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productBatchRemove(productMap, productIds);
	}
}
