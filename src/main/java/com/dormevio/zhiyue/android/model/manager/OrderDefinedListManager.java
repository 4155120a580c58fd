/*
 * Keeps one list of the user's own items in memory and passes item creation, update, membership,
 * pay-setting and removal calls to the API client. loadNew fetches offset "0" and holds it,
 * loadMore extends a list the caller passes in and makes it the held one, and clear empties the
 * holder. The submit, pay and remove calls change nothing held, so their effect shows only after a
 * reload.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.order.OrderDefaultsMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;

import org.apache.http.HttpException;

/**
 * The items (shops and their goods) the user set up, with their defaults and pay settings.
 */
public class OrderDefinedListManager {

	final ZhiyueApiClient zhiyueApi;
	/**
	 * Null until a load succeeds, and again after clear.
	 */
	OrderItemMetas items;

	public OrderDefinedListManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear() {
		items = null;
	}

	public OrderItemMetas getItems() {
		return items;
	}

	public OrderItemMetas loadNew(String pageSize) throws HttpException, ApiException {
		OrderItemMetas metas = zhiyueApi.getOrderItems("0", pageSize);
		// A null answer leaves the previous list held.
		if (metas != null) {
			items = metas;
		}
		return metas;
	}

	/**
	 * Appends the next page to metas, which is then held; returns the number of items added.
	 */
	public int loadMore(OrderItemMetas metas, String pageSize) throws HttpException, ApiException {
		// metas must not be null, since its next cursor sets where the page starts.
		OrderItemMetas more = zhiyueApi.getOrderItems(metas.getNext(), pageSize);
		// metas becomes the held list before the answer is checked, so even a null or itemless
		// page leaves the caller's list held.
		items = metas;
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNext(more.getNext());
		return more.getItems().size();
	}

	public OrderDefaultsMeta getOrderDefaults() throws HttpException, ApiException {
		return zhiyueApi.getOrderDefaults();
	}

	public OrderItemMeta submitNewSimpleItem(String name, String categoryName, String subtitle, String unit, String price,
			String stock, String fields, String title, String description, String image, String extra1, String extra2,
			String extra3, String extra4, String visible, String images, String extra5, String extra6, String extra7)
			throws HttpException, ApiException {
		// All nineteen values go through in the same order as received, and price and stock stay
		// strings.
		return zhiyueApi.submitNewSimpleItem(name, categoryName, subtitle, unit, price, stock, fields, title,
				description, image, extra1, extra2, extra3, extra4, visible, images, extra5, extra6, extra7);
	}

	public OrderItemMeta submitUpdateSimpleItem(String name, String categoryName, String subtitle, String unit,
			String price, String stock, String fields, String title, String description, String itemId, String image,
			String extra1, String extra2, String extra3, String extra4, String visible, String images, String extra5,
			String extra6, String extra7) throws HttpException, ApiException {
		// Same order as the new-item call, with itemId placed after description.
		return zhiyueApi.submitUpdateSimpleItem(name, categoryName, subtitle, unit, price, stock, fields, title,
				description, itemId, image, extra1, extra2, extra3, extra4, visible, images, extra5, extra6, extra7);
	}

	public OrderItemMeta orderOpenMember(String itemId, String memberId) throws HttpException, ApiException {
		return zhiyueApi.orderOpenMember(itemId, memberId);
	}

	/**
	 * Both pay switches pass the boolean through as given and return the server's ActionMessage
	 * without changing the held list.
	 */
	public ActionMessage orderSetCashPay(String itemId, boolean enabled) throws HttpException, ApiException {
		return zhiyueApi.orderSetCashPay(itemId, enabled);
	}

	public ActionMessage orderSetOnlinePay(String itemId, boolean enabled) throws HttpException, ApiException {
		return zhiyueApi.orderSetOnlinePay(itemId, enabled);
	}

	/**
	 * The removal is not reflected in the held list.
	 */
	public OrderRemoveMeta removeItem(String orderId, String itemId) throws HttpException, ApiException {
		return zhiyueApi.removeItem(orderId, itemId);
	}
}
