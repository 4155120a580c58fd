/*
 * Holds a shop's coupon lists in memory, one for each list id and status, and forwards create,
 * update and remove calls to the API client. loadNew stores a fresh list, clear drops an entry so
 * a later load refetches it, and removeCouponItem edits the held list only after the server
 * confirms.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMetas;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The coupons a shop issues, by list and status.
 */
public class CouponListManager {

	final ZhiyueApiClient zhiyueApi;
	/**
	 * Keyed as listId + "_" + status, so list "7" with status 1 is held under "7_1".
	 */
	final Map<String, CouponItemMetas> coupons = new HashMap<String, CouponItemMetas>();

	public CouponListManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear(String listId, int status) {
		coupons.remove(listId + "_" + status);
	}

	public CouponItemMetas loadNew(String listId, int status) throws HttpException, ApiException {
		CouponItemMetas metas = zhiyueApi.getCouponList(listId, status);
		if (metas != null) {
			coupons.put(listId + "_" + status, metas);
		}
		return metas;
	}

	/**
	 * Removes the coupon on the server, then from the held list.
	 */
	public ActionMessage removeCouponItem(String listId, int status, String itemId) throws HttpException, ApiException {
		// The server call runs first and its message is returned either way; the held list changes
		// only when that message is present with code 0 and a list with items is held.
		ActionMessage message = zhiyueApi.removeCouponItem(itemId);
		CouponItemMetas metas = coupons.get(listId + "_" + status);
		if (message != null && message.getCode() == 0 && metas != null && metas.getItems() != null) {
			Iterator<CouponItemMeta> it = metas.getItems().iterator();
			while (it.hasNext()) {
				// Every entry with a matching id is removed, not only the first, and the
				// iterator's remove keeps the walk valid while deleting.
				if (itemId.equals(it.next().getId())) {
					it.remove();
				}
			}
		}
		return message;
	}

	/**
	 * Created and updated coupons are returned as the server sends them and are added to no held
	 * list, so they show only after a reload.
	 */
	public CouponItemMeta submitNewItem(String listId, String title, String images, String content, String category,
			String rules, int total, String startTime) throws HttpException, ApiException {
		return zhiyueApi.submitNewCoupon(listId, title, images, content, category, rules, total, startTime);
	}

	public CouponItemMeta submitUpdateItem(String listId, String couponId, String title, String images, String content,
			String category, String rules, int total) throws HttpException, ApiException {
		return zhiyueApi.submitUpdateCoupon(couponId, title, images, content, category, rules, total);
	}
}
