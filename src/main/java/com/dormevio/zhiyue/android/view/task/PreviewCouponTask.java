/*
 * Fetches a coupon preview from the model by coupon code and hands it, or the exception, to the
 * task's CouponItemCallback.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

class PreviewCouponTask extends CouponService.CouponItemTask {

	final CouponService service;
	final String couponCode;

	PreviewCouponTask(CouponService service, String couponCode) {
		service.super();
		this.service = service;
		this.couponCode = couponCode;
	}

	@Override
	protected CouponItemMeta fetchCoupon() throws Exception {
		return service.zhiyueModel.previewCoupon(couponCode);
	}

}
