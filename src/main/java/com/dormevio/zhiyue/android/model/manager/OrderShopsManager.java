/*
 * Holds shop lists per clip and tag under clipId + "_" + tagId; for example, clip "3" and tag "7"
 * give "3_7". loadNew fetches and stores the first page. loadMore fetches the page after the
 * cursor of a list the caller passes in, appends it and stores that list. getItems reads without a
 * request, and clear drops the entry.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The shops of a clip, by clip and tag.
 */
public class OrderShopsManager {

	final ZhiyueApiClient zhiyueApi;
	final Map<String, OrderItemMetas> shops = new HashMap<String, OrderItemMetas>();

	public OrderShopsManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear(String clipId, String tagId) {
		shops.remove(clipId + "_" + tagId);
	}

	public OrderItemMetas getItems(String clipId, String tagId) {
		return shops.get(clipId + "_" + tagId);
	}

	public OrderItemMetas loadNew(String clipId, String tagId, String pageSize) throws HttpException, ApiException {
		OrderItemMetas metas = zhiyueApi.getOrderShops(clipId, tagId, "0", pageSize);
		if (metas != null) {
			shops.put(clipId + "_" + tagId, metas);
		}
		return metas;
	}

	/**
	 * Appends the next page to metas, which is then held; returns the number of shops added.
	 */
	public int loadMore(String clipId, String tagId, OrderItemMetas metas, String pageSize) throws HttpException, ApiException {
		OrderItemMetas more = zhiyueApi.getOrderShops(clipId, tagId, metas.getNext(), pageSize);
		// The passed list is stored before the answer is checked, so it is held even when 0 is
		// returned.
		shops.put(clipId + "_" + tagId, metas);
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNext(more.getNext());
		return more.getItems().size();
	}
}
