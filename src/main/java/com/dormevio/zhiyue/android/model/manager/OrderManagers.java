/*
 * Creates one instance of each of fourteen shop, product, coupon and account managers and hands
 * them out through getters. Twelve of them take the API client directly. The street manager
 * reaches the client through a StreetProvider that also gets the system managers, and the
 * pay-result manager takes no arguments.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.css.StreetProvider;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.device.SystemManagers;

/**
 * The managers of shops, products, orders, coupons and the shop account.
 */
public class OrderManagers {

	final OrderPlacedListManager orderPlacedListManager;
	final OrderProductManager orderProductManager;
	final OrderDefinedListManager orderDefinedListManager;
	final OrderLikeManager orderLikeManager;
	final OrderAccountManager orderAccountManager;
	final ProductClipManager productClipManager;
	final CouponListManager couponListManager;
	final CouponClipManager couponClipManager;
	final OrderShopsManager orderShopsManager;
	final StreetManager streetManager;
	final OrderWxPayResultManager orderWxPayResultManager;
	final OrderMemberStatusManager orderMemberStatusManager;
	final OrderStatusManager orderStatusManager;
	final OrderItemManager orderItemManager;

	/**
	 * Everything is built up front in this constructor, with none of the managers made lazily, so
	 * creating this object costs all fourteen constructions at once.
	 */
	public OrderManagers(ZhiyueApiClient zhiyueApi, SystemManagers systemManagers) {
		orderPlacedListManager = new OrderPlacedListManager(zhiyueApi);
		orderProductManager = new OrderProductManager(zhiyueApi);
		orderDefinedListManager = new OrderDefinedListManager(zhiyueApi);
		orderLikeManager = new OrderLikeManager(zhiyueApi);
		orderAccountManager = new OrderAccountManager(zhiyueApi);
		productClipManager = new ProductClipManager(zhiyueApi);
		couponListManager = new CouponListManager(zhiyueApi);
		couponClipManager = new CouponClipManager(zhiyueApi);
		orderShopsManager = new OrderShopsManager(zhiyueApi);
		streetManager = new StreetManager(new StreetProvider(systemManagers, zhiyueApi));
		orderWxPayResultManager = new OrderWxPayResultManager();
		orderMemberStatusManager = new OrderMemberStatusManager(zhiyueApi);
		orderStatusManager = new OrderStatusManager(zhiyueApi);
		orderItemManager = new OrderItemManager(zhiyueApi);
	}

	/**
	 * Each getter returns the instance built in the constructor rather than a new one, so the
	 * pages a manager holds are seen by every caller that shares this object.
	 */
	public OrderPlacedListManager getOrderPlacedListManager() {
		return orderPlacedListManager;
	}

	public OrderProductManager getOrderProductManager() {
		return orderProductManager;
	}

	public OrderDefinedListManager getOrderDefinedListManager() {
		return orderDefinedListManager;
	}

	public OrderLikeManager getOrderLikeManager() {
		return orderLikeManager;
	}

	public OrderAccountManager getOrderAccountManager() {
		return orderAccountManager;
	}

	public ProductClipManager getProductClipManager() {
		return productClipManager;
	}

	public CouponListManager getCouponListManager() {
		return couponListManager;
	}

	public CouponClipManager getCouponClipManager() {
		return couponClipManager;
	}

	public OrderShopsManager getOrderShopsManager() {
		return orderShopsManager;
	}

	public StreetManager getStreetManager() {
		return streetManager;
	}

	public OrderWxPayResultManager getOrderWxPayResultManager() {
		return orderWxPayResultManager;
	}

	public OrderMemberStatusManager getOrderMemberStatusManager() {
		return orderMemberStatusManager;
	}

	public OrderStatusManager getOrderStatusManager() {
		return orderStatusManager;
	}

	public OrderItemManager getOrderItemManager() {
		return orderItemManager;
	}
}
