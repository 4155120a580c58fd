/*
 * Wraps the order calls of ZhiyueApiClient: loading order lists by type and status, placing,
 * previewing, confirming, finishing and cancelling an order, the refund steps, and adding,
 * removing and paging shop reviews. Only order lists are held here, under the key type + "_" +
 * status. loadNew stores the first page, and loadMore extends a list the caller passes in and
 * stores it under that key. Review pages are merged into the object the caller holds but not kept
 * here. Every other method forwards to the client and returns its answer or exception unchanged.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMetas;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMetas;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * Orders the user placed or received, by type and status, with the actions on one order and the
 * reviews of a shop.
 */
public class OrderPlacedListManager {

	final ZhiyueApiClient zhiyueApi;
	/**
	 * Order lists keyed by type and status joined with "_"; for example, type "a" and status "2"
	 * give "a_2".
	 */
	final Map<String, OrderOrderMetas> orders = new HashMap<String, OrderOrderMetas>();

	public OrderPlacedListManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public OrderOrderMetas loadNew(String type, String status, String pageSize) throws HttpException, ApiException {
		// Offset "0" asks for the first page; a null answer leaves any held list in place.
		OrderOrderMetas metas = zhiyueApi.getOrderOrders(type, status, "0", pageSize);
		if (metas != null) {
			orders.put(type + "_" + status, metas);
		}
		return metas;
	}

	/**
	 * Appends the next page to metas and returns the whole list.
	 */
	public OrderOrderMetas loadMore(String type, String status, OrderOrderMetas metas, String pageSize)
			throws HttpException, ApiException {
		// The next offset is the long cursor kept on metas, sent as text; metas must not be null,
		// since it is read before any check.
		OrderOrderMetas more = zhiyueApi.getOrderOrders(type, status, String.valueOf(metas.getLongNext()), pageSize);
		if (more != null) {
			// A page without items still moves the cursor on, so the next call asks for the page
			// after it.
			if (more.getItems() != null) {
				metas.getItems().addAll(more.getItems());
			}
			metas.setLongNext(more.getLongNext());
		}
		// metas is stored even when the server sent nothing, so the held list is the one the
		// caller passed.
		orders.put(type + "_" + status, metas);
		return metas;
	}

	public OrderOrderMetas orderGroupOrders(String groupId, String status) throws HttpException, ApiException {
		return zhiyueApi.orderGroupOrders(groupId, status);
	}

	public OrderOrderMeta placeOrder(String sessionId, String addressId, String extras, String productIds,
			String productAmount, String types, String remark, String couponCode) throws HttpException, ApiException {
		return zhiyueApi.placeOrder(sessionId, addressId, extras, productIds, productAmount, types, remark, couponCode);
	}

	public OrderOrderMeta previewOrder(String orderId) throws HttpException, ApiException {
		return zhiyueApi.previewOrder(orderId);
	}

	/**
	 * Confirms the order, then reads it again with its new state.
	 */
	public OrderOrderMeta confirmOrder(String orderId) throws HttpException, ApiException {
		// The result of the confirm call is dropped; if it fails, it throws before the order is
		// read again.
		zhiyueApi.confirmOrder(orderId);
		return zhiyueApi.getOrderOrder(orderId);
	}

	public ActionMessage finishOrder(String orderId) throws HttpException, ApiException {
		return zhiyueApi.finishOrder(orderId);
	}

	public ActionMessage orderCancel(String orderId, String reason, String remark) throws HttpException, ApiException {
		return zhiyueApi.orderCancel(orderId, remark, reason);
	}

	public List<String> getCancelReasons() throws HttpException, ApiException {
		return zhiyueApi.getCancelReasons();
	}

	public ActionMessage refundApply(String orderId) throws HttpException, ApiException {
		return zhiyueApi.refundApply(orderId);
	}

	public ActionMessage refundComplain(String orderId, String reason) throws HttpException, ApiException {
		return zhiyueApi.refundComplain(orderId, reason);
	}

	public ActionMessage refundConfirm(String orderId) throws HttpException, ApiException {
		return zhiyueApi.refundConfirm(orderId);
	}

	public ActionMessage refundDeny(String orderId) throws HttpException, ApiException {
		return zhiyueApi.refundDeny(orderId);
	}

	public ActionMessage addReview(String shopId, String orderId, String content, String images, int score)
			throws HttpException, ApiException {
		// The client takes content and images before orderId, so the arguments are reordered here,
		// and its last argument is always null.
		return zhiyueApi.addReview(shopId, content, images, orderId, score, null);
	}

	public ActionMessage removeReview(String shopId, String reviewId) throws HttpException, ApiException {
		return zhiyueApi.removeReview(shopId, reviewId);
	}

	public ProductReviewMetas getReviews(String shopId, String orderKey, boolean filter) throws HttpException, ApiException {
		return zhiyueApi.getReviews(shopId, orderKey, filter);
	}

	/**
	 * Appends the next page of reviews and returns the whole list.
	 */
	public ProductReviewMetas getMoreReviews(String shopId, ProductReviewMetas reviews, boolean filter)
			throws HttpException, ApiException {
		// The stored cursor, as text, goes in the same position as orderKey in getReviews, so one
		// client call serves both the first and later pages.
		ProductReviewMetas more = zhiyueApi.getReviews(shopId, String.valueOf(reviews.getLongNext()), filter);
		if (more != null) {
			if (more.getItems() != null) {
				reviews.getItems().addAll(more.getItems());
			}
			reviews.setLongNext(more.getLongNext());
		}
		return reviews;
	}

	public SpItem getSpShopInfo(String spShopId) throws HttpException, ApiException {
		return zhiyueApi.getSpShopInfo(spShopId);
	}
}
