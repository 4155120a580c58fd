/*
 * Holds product lists per session id and forwards the product actions to ZhiyueApiClient. loadNew
 * fetches the first page (offset "0") and stores it under sessionId. loadMore then asks for the
 * page after the held list's next cursor, appends it and moves the cursor on. Calling loadMore
 * before loadNew for a session only loads the first page. clear drops a session's list, and
 * getItems reads it without a request. The remaining methods (create, info, clip, pin, batch,
 * notice, commitment and share calls) pass their arguments to the client and return its answer.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMetas;
import com.dormevio.zhiyue.android.model.meta.order.ProductListClipsMeta;
import com.dormevio.zhiyue.android.model.meta.order.ShareInfoMeta;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The products of a shop (by session id) and the actions on them.
 */
public class OrderProductManager {

	final ZhiyueApiClient zhiyueApi;
	/**
	 * One product list per session id; a later loadNew for the same id replaces it.
	 */
	final Map<String, OrderProductMetas> products = new HashMap<String, OrderProductMetas>();

	public OrderProductManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear(String sessionId) {
		products.remove(sessionId);
	}

	public OrderProductMetas getItems(String sessionId) {
		return products.get(sessionId);
	}

	public OrderProductMetas loadNew(String shopId, String sessionId, boolean filter, String pageSize, String keyword,
			String sortOrder, String type, String status) throws HttpException, ApiException {
		OrderProductMetas metas = zhiyueApi.queryProductMetas(sessionId, "0", filter, type, pageSize, keyword,
				sortOrder, status, shopId);
		// A null answer leaves any list already held for the session in place.
		if (metas != null) {
			products.put(sessionId, metas);
		}
		return metas;
	}

	/**
	 * Appends the next page to the held list; returns the number of products added.
	 */
	public int loadMore(String shopId, String sessionId, boolean filter, String pageSize, String keyword,
			String sortOrder, String type, String status) throws HttpException, ApiException {
		OrderProductMetas metas = products.get(sessionId);
		// With nothing held yet, the first page is loaded and stored instead, and 0 is returned
		// even if that page has products.
		if (metas == null) {
			loadNew(shopId, sessionId, filter, pageSize, keyword, sortOrder, type, status);
			return 0;
		}
		// The filter, type, keyword, sort and status arguments are sent again with every page;
		// pages fetched with other values are appended to the same held list.
		OrderProductMetas more = zhiyueApi.queryProductMetas(sessionId, metas.getNext(), filter, type, pageSize,
				keyword, sortOrder, status, shopId);
		// A missing page or item list returns 0 and keeps the old cursor, so the next call asks
		// for the same page again.
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNext(more.getNext());
		// For example, a held list of 20 and a page of 10 leaves 30 items and returns 10.
		return more.getItems().size();
	}

	public OrderProductMeta createProduct(String shopId, String sessionId, String images, String name,
			String description, String price, String originalPrice, int stock, int type, String unit, int postage,
			int freeShipping, int weight, String color, String size, String brand, int status, String remark,
			int categoryId) throws HttpException, ApiException {
		return zhiyueApi.createProduct(shopId, sessionId, images, name, description, price, originalPrice, stock, type,
				unit, postage, freeShipping, weight, color, size, brand, status, remark, categoryId);
	}

	public OrderProductMeta productInfo(String productId) throws HttpException, ApiException {
		return zhiyueApi.productInfo(productId);
	}

	public ProductListClipsMeta productListClips(String shopId, boolean clipped) throws HttpException, ApiException {
		return zhiyueApi.productListClips(shopId, clipped);
	}

	public ActionMessage productApplyClip(String clipId, String productId) throws HttpException, ApiException {
		return zhiyueApi.productApplyClip(productId, clipId);
	}

	public ActionMessage productPin(String sessionId, String shopId, boolean pinned) throws HttpException, ApiException {
		return zhiyueApi.productPin(sessionId, pinned);
	}

	public ActionMessage productRemove(String shopId, String sessionId) throws HttpException, ApiException {
		return zhiyueApi.productRemove(shopId);
	}

	public ActionMessage productBatchOnline(Map productMap, String productIds, boolean online) throws HttpException, ApiException {
		return zhiyueApi.productBatchOnline(productIds, online);
	}

	public ActionMessage productBatchPin(Map productMap, String productIds, boolean pinned) throws HttpException, ApiException {
		return zhiyueApi.productBatchPin(productIds, pinned);
	}

	public ActionMessage productBatchRemove(Map productMap, String productIds) throws HttpException, ApiException {
		return zhiyueApi.productBatchRemove(productIds);
	}

	public ActionMessage productReceiveNotice(String productId) throws HttpException, ApiException {
		return zhiyueApi.productReceiveNotice(productId);
	}

	public ActionMessage productRequestNotice(String productId, int state) throws HttpException, ApiException {
		return zhiyueApi.productRequestNotice(productId, state);
	}

	public Map<String, String> getCommitmentInfo(String productId) throws HttpException, ApiException {
		return zhiyueApi.getCommitmentInfo(productId);
	}

	public ShareInfoMeta getShareInfo(String productId) throws HttpException, ApiException {
		return zhiyueApi.getShareInfo(productId);
	}
}
