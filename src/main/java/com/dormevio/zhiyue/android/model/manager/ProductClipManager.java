/*
 * Holds two kinds of product-clip lists from ZhiyueApiClient. One kind is the products of a shop,
 * filtered by group, keyword, activity and sort and keyed by shopId + "_" + groupId. The other is
 * the group lists of a shop, keyed by shopId + "_" + status. Each kind has a first-page load that
 * stores the list and a load-more that appends the next page to the stored list and moves its
 * nextStatus cursor. clear removes the given key from both maps.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.order.ProductClipMetas;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The product groups of a shop and the products of one group, by shop and group (or status).
 */
public class ProductClipManager {

	final ZhiyueApiClient zhiyueApi;
	final Map<String, ProductClipMetas> items = new HashMap<String, ProductClipMetas>();
	final Map<String, ProductClipMetas> groupItems = new HashMap<String, ProductClipMetas>();

	public ProductClipManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear(String shopId, String groupId) {
		items.remove(shopId + "_" + groupId);
		groupItems.remove(shopId + "_" + groupId);
	}

	public ProductClipMetas getItems(String shopId, String groupId) {
		return items.get(shopId + "_" + groupId);
	}

	public ProductClipMetas getGroupItems(String shopId, String status) {
		return groupItems.get(shopId + "_" + status);
	}

	public ProductClipMetas loadNew(String shopId, String groupId, String keyword, String activityId, String sortType,
			String offset) throws HttpException, ApiException {
		// The page size is fixed at "20", and the offset comes from the caller, so loadNew can
		// start at any page.
		ProductClipMetas metas = zhiyueApi.getProductClipsByParams(shopId, offset, "20", sortType, groupId, keyword,
				activityId);
		if (metas != null) {
			items.put(shopId + "_" + groupId, metas);
		}
		return metas;
	}

	/**
	 * Appends the page at offset to the held products; returns the number added.
	 */
	public int loadMore(String shopId, String groupId, String keyword, String activityId, String sortType,
			String offset) throws HttpException, ApiException {
		// Unlike the group lists, the page position comes from the offset argument, and the held
		// cursor is only updated; with nothing held, the first page is loaded at offset "0" and 0
		// is returned.
		ProductClipMetas metas = items.get(shopId + "_" + groupId);
		if (metas == null) {
			loadNew(shopId, groupId, keyword, activityId, sortType, "0");
			return 0;
		}
		ProductClipMetas more = zhiyueApi.getProductClipsByParams(shopId, offset, "20", sortType, groupId, keyword,
				activityId);
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNextStatus(more.getNextStatus());
		return more.getItems().size();
	}

	public ProductClipMetas loadGroupNew(String shopId, String status) throws HttpException, ApiException {
		// Group lists start at offset "0" and send an empty string as the last argument.
		ProductClipMetas metas = zhiyueApi.getProductClips(shopId, "0", status, "");
		if (metas != null) {
			groupItems.put(shopId + "_" + status, metas);
		}
		return metas;
	}

	public int loadGroupMore(String shopId, String status) throws HttpException, ApiException {
		ProductClipMetas metas = groupItems.get(shopId + "_" + status);
		if (metas == null) {
			loadGroupNew(shopId, status);
			return 0;
		}
		// The held nextStatus is sent as the offset, so each call moves one page on; a null answer
		// keeps the cursor unchanged.
		ProductClipMetas more = zhiyueApi.getProductClips(shopId, metas.getNextStatus(), status, "");
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNextStatus(more.getNextStatus());
		return more.getItems().size();
	}
}
