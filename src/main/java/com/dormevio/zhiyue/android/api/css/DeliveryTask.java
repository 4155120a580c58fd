/*
 * Loads the delivery information of one order. fetchOrderDeliveryRaw supplies the raw response for
 * orderId, which is parsed into an OrderDeliveryMeta and cached per order in owner.deliveryCache.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 物流信息获取
 */
class DeliveryTask extends CachedLoader {

	final OrderDeliveryProvider owner;
	final String orderId;

	DeliveryTask(OrderDeliveryProvider owner, SystemManagers storage,
			String orderId) {
		super(storage);
		this.owner = owner;
		this.orderId = orderId;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseOrderDelivery(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return owner.apiClient.fetchOrderDeliveryRaw(orderId);
	}

	protected OrderDeliveryMeta parseOrderDelivery(String content)
			throws ApiException {
		return owner.apiClient.getJsonParser().parseOrderDeliveryMeta(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		owner.deliveryCache.saveDeliveryBean(content, orderId);
	}

	@Override
	protected String readFromStore() throws IOException {
		return owner.deliveryCache.getDeliveryBean(orderId);
	}

	@Override
	protected String getStoreKey() {
		// The key is the same for every order, unlike the cache slot, which storeContent and
		// readFromStore choose by orderId.
		return "delivery";
	}
}
