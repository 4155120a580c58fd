/*
 * Sends a name and an extra parameter for one coupon through the model, then passes the coupon the
 * model returns, or the exception, to the callback.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

class UpdateCouponParamTask extends CouponService.CouponItemTask {

	final CouponService service;
	final String couponId, name, extraParam;

	UpdateCouponParamTask(CouponService service, String couponId, String name, String extraParam) {
		service.super();
		this.service = service;
		this.couponId = couponId;
		this.name = name;
		this.extraParam = extraParam;
	}

	@Override
	protected CouponItemMeta fetchCoupon() throws Exception {
		return service.zhiyueModel.updateCouponParam(couponId, name, extraParam);
	}

}
