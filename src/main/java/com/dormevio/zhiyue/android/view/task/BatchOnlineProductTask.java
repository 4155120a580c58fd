/*
 * Sets many products online or offline in one request, sending the product map along with its keys
 * joined into one comma-separated id string.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BatchOnlineProductTask extends AsyncQueryTask<ActionMessage> {
	BatchOnlineProductTask(OrderTasks tasks, Map productMap, boolean online) {
		super();
		this.tasks = tasks;
		this.productMap = productMap;
		this.online = online;
	}

	final OrderTasks tasks;
	final Map productMap;
	final boolean online;

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult h) throws Exception {
		// Every map key must be a String, or the assignment in the loop throws ClassCastException;
		// the order of the ids follows the map's own key order.
		List<String> list = new ArrayList<String>();
		for (String key : (Set<String>) productMap.keySet()) {
			list.add(key);
		}
		String productIds = StringUtils.join(list, ",");

		// The map and the joined keys are passed together, so both describe the same products.
		h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
				.productBatchOnline(productMap, productIds, online);
	}
}
