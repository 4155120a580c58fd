/*
 * Verifies a coupon by its code through the model; the returned coupon or the thrown exception is
 * passed to the task's CouponItemCallback.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

class VerifyCouponTask extends CouponService.CouponItemTask {

	final CouponService service;
	final String couponCode;

	VerifyCouponTask(CouponService service, String couponCode) {
		service.super();
		this.service = service;
		this.couponCode = couponCode;
	}

	@Override
	protected CouponItemMeta fetchCoupon() throws Exception {
		return service.zhiyueModel.verifyCoupon(couponCode);
	}

}
