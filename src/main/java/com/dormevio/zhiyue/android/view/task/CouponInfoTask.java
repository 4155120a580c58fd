/*
 * Fetches one coupon by id from the model; service.super() binds the inner CouponItemTask
 * superclass to the service, whose model the fetch then uses.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

class CouponInfoTask extends CouponService.CouponItemTask {

	final CouponService service;
	final String couponId;

	CouponInfoTask(CouponService service, String couponId) {
		service.super();
		this.service = service;
		this.couponId = couponId;
	}

	@Override
	protected CouponItemMeta fetchCoupon() throws Exception {
		return service.zhiyueModel.getCouponInfo(couponId);
	}

}
