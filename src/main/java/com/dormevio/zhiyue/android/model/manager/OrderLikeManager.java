/*
 * Holds one list of liked shops in memory and forwards like and unlike calls to the API client.
 * loadNew fetches offset "0" and holds it; loadMore extends a list the caller passes in, which
 * becomes the held one even when no further page arrives. Liking or unliking leaves the held list
 * as it is.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;

import org.apache.http.HttpException;

/**
 * The shops the user likes.
 */
public class OrderLikeManager {

	final ZhiyueApiClient zhiyueApi;
	OrderItemMetas data;

	public OrderLikeManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear() {
		data = null;
	}

	public OrderItemMetas getData() {
		return data;
	}

	public OrderItemMetas loadNew(String pageSize) throws HttpException, ApiException {
		OrderItemMetas metas = zhiyueApi.queryOrderItemsByPair("0", pageSize);
		if (metas != null) {
			data = metas;
		}
		return metas;
	}

	/**
	 * Appends the next page to metas, which is then held; returns the number of shops added.
	 */
	public int loadMore(OrderItemMetas metas, String pageSize) throws HttpException, ApiException {
		// metas must not be null, since its next cursor sets where the page starts.
		OrderItemMetas more = zhiyueApi.queryOrderItemsByPair(metas.getNext(), pageSize);
		data = metas;
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNext(more.getNext());
		return more.getItems().size();
	}

	public ActionMessage orderLike(String itemId) throws HttpException, ApiException {
		return zhiyueApi.orderLike(itemId);
	}

	public ActionMessage orderUnlike(String itemId) throws HttpException, ApiException {
		return zhiyueApi.orderUnlike(itemId);
	}
}
