/*
 * Places an order by flattening a map from product id to PlaceProductData into three parallel
 * semicolon-separated strings for ids, amounts and types. It then sends these strings with the
 * address, the extra data as JSON, the remark and the coupon code to the placed-list manager.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.PlaceProductData;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

class PlaceOrderTask extends OrderTasks.OrderQueryTask {
	PlaceOrderTask(OrderTasks tasks, Map productAmountMap,
			String orderApplyToken, String addressId, Map extraData,
			String remark, String couponCode) {
		tasks.super();
		this.tasks = tasks;
		this.products = productAmountMap;
		// The order apply token is kept in the sessionId field and sent first to placeOrder.
		this.sessionId = orderApplyToken;
		this.addressId = addressId;
		this.extras = extraData;
		this.remark = remark;
		this.couponCode = couponCode;
	}

	final OrderTasks tasks;
	final Map products;
	final String sessionId;
	final String addressId;
	final Map extras;
	final String remark;
	final String couponCode;

	@Override
	protected OrderOrderMeta loadOrderOrder() throws Exception {
		String productIds = "";
		String productAmount = "";
		String typeString = "";

		// The map must have String keys and PlaceProductData values, or the entry reads throw
		// ClassCastException.
		Iterator<Entry<String, PlaceProductData>> iterator = products
				.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, PlaceProductData> entry = iterator.next();

			// A separator is added only after something has been written, so {p1: amount 2, type
			// 1; p2: amount 1, type 0} gives "p1;p2", "2;1" and "1;0". The entry order is the
			// map's own iteration order, and an empty map sends three empty strings.
			if (!StringUtils.isBlank(productIds))
				productIds += ";";
			productIds += entry.getKey();

			PlaceProductData placeProductData = entry.getValue();
			if (!StringUtils.isBlank(productAmount))
				productAmount += ";";
			productAmount += placeProductData.getAmount();

			if (!StringUtils.isBlank(typeString))
				typeString += ";";
			typeString += placeProductData.getType();

		}

		// The extras map is turned into JSON text before it is sent.
		return tasks.zhiyueModel
				.getOrderManagers()
				.getOrderPlacedListManager()
				.placeOrder(sessionId, addressId,
						JsonWriter.toJson(extras), productIds,
						productAmount, typeString, remark, couponCode);

	}
}
