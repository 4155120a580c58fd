/*
 * Reloads a coupon list by id and status from its first page, clearing its cached copy first when
 * clearCache is set.
 */
package com.dormevio.zhiyue.android.view.task;

class RefreshCouponListTask extends CouponService.CouponListTask {

	final CouponService service;
	final boolean clearCache;
	final String listId;
	final int status;

	RefreshCouponListTask(CouponService service, boolean clearCache, String listId, int status) {
		service.super();
		this.service = service;
		this.clearCache = clearCache;
		this.listId = listId;
		this.status = status;
	}

	@Override
	protected void fetchCoupons(CouponService.CouponListResult result) throws Exception {
		if (clearCache)
			service.zhiyueModel.getOrderManagers().getCouponListManager().clear(listId, status);
		result.coupons = service.zhiyueModel.getOrderManagers().getCouponListManager().loadNew(listId, status);
		// Count is the size of the new page, so 10 coupons give 10 and a null list gives 0.
		result.count = result.coupons == null ? 0 : result.coupons.size();
	}

}
