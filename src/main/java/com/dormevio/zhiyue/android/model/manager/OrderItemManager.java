/*
 * Fetches one item from the API client on every call and holds nothing between calls. The id,
 * named orderId here, goes to getOrderItem unchanged.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;

import org.apache.http.HttpException;

/**
 * One item (shop) by id.
 */
public class OrderItemManager {

	final ZhiyueApiClient zhiyueApi;

	public OrderItemManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public OrderItemMeta getOrderItem(String orderId) throws HttpException, ApiException {
		return zhiyueApi.getOrderItem(orderId);
	}
}
