/*
 * Keeps the user's coupon pages in memory for each status, loading them through a
 * UserExtensionProvider, and sends customer lookups and coupon verification straight to the API
 * client. loadNew fetches offset "0" with the caller's load policy, and loadMore then extends that
 * page with remote-only fetches. removeCouponForCustomer drops both the in-memory list and the
 * provider's data for the given status after the server call.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.css.UserExtensionProvider;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMetas;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The coupons the user holds, by status; the first page is cached on the device.
 */
public class MyCouponManager {

	final UserExtensionProvider provider;
	final ZhiyueApiClient zhiyueApi;
	/**
	 * Status codes are boxed to Integer keys; getItems returns null for a status never loaded or
	 * since removed.
	 */
	final Map<Integer, CouponItemMetas> coupons = new HashMap<Integer, CouponItemMetas>();

	public MyCouponManager(UserExtensionProvider provider, ZhiyueApiClient zhiyueApi) {
		this.provider = provider;
		this.zhiyueApi = zhiyueApi;
	}

	public CouponItemMetas getItems(int status) {
		return coupons.get(status);
	}

	public CouponItemMetas loadNew(CachedLoader.LoadPolicy policy, int status) throws ApiException, HttpException,
			ApiResponseException, IOException {
		CouponItemMetas metas = provider.getCouponList(policy, status, "0");
		if (metas != null) {
			coupons.put(status, metas);
		}
		return metas;
	}

	/**
	 * Appends the next page to the held coupons; returns the number added.
	 */
	public int loadMore(int status) throws ApiException, HttpException, ApiResponseException, IOException {
		CouponItemMetas metas = coupons.get(status);
		if (metas == null) {
			// With nothing held, this loads the first page with the server preferred and returns
			// 0, even when that page has items.
			loadNew(CachedLoader.LoadPolicy.REMOTE_FIRST, status);
			return 0;
		}
		// Later pages start at the held next cursor; a page without items returns 0 and leaves
		// that cursor as it was.
		CouponItemMetas more = provider.getCouponList(CachedLoader.LoadPolicy.REMOTE_ONLY, status, metas.getNext());
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNext(more.getNext());
		return more.getItems().size();
	}

	public CouponItemMeta getCouponForCustomer(String couponId, String customerId, String customerCode)
			throws HttpException, ApiException {
		return zhiyueApi.getCouponForCustomer(couponId, customerId, customerCode);
	}

	/**
	 * Uses the coupon on the server, then drops the held list of that status.
	 */
	public CouponItemMeta removeCouponForCustomer(String couponCode, int status) throws HttpException, ApiException {
		// If verifyCoupon throws, neither the held list nor the provider's data for the status is
		// cleared.
		CouponItemMeta meta = zhiyueApi.verifyCoupon(couponCode);
		coupons.remove(status);
		provider.clear(status);
		return meta;
	}
}
