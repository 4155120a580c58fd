/*
 * Gives order delivery information by order id. It either loads through DeliveryTask with the
 * caller's policy, or writes a given OrderDeliveryMeta as JSON into the per-order
 * DeliveryBeanCache that the task also reads.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.DeliveryBeanCache;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;

import org.apache.http.HttpException;

public class OrderDeliveryProvider {

	ZhiyueApiClient apiClient;
	DeliveryBeanCache deliveryCache;
	private SystemManagers systemManagers;

	public OrderDeliveryProvider(SystemManagers systemManagers,
			ZhiyueApiClient apiClient) {
		this.systemManagers = systemManagers;
		this.apiClient = apiClient;
		deliveryCache = new DeliveryBeanCache(new DeliveryCacheDirProvider(
				this, systemManagers));
	}

	public OrderDeliveryMeta getOrderDelivery(LoadPolicy policy, String fid)
			throws HttpException, ApiException, ApiResponseException,
			IOException {
		// fid becomes the task's orderId, which selects both the request and the cache slot.
		return (OrderDeliveryMeta) new DeliveryTask(this, systemManagers, fid)
				.load(policy);
	}

	public void cacheOrderDelivery(OrderDeliveryMeta meta, String fid) {
		// Any failure, whether from JSON writing or from the cache write, is printed and
		// swallowed, so callers get no sign that caching did not happen.
		try {
			String string = JsonWriter.toJson(meta);
			deliveryCache.saveDeliveryBean(string, fid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
