/*
 * Removes a customer's coupon by code and status through the personal coupon manager; the coupon
 * the manager returns, or the thrown exception, goes to the CouponItemCallback.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

class RemoveCustomerCouponTask extends CouponService.CouponItemTask {

	final CouponService service;
	final String couponCode;
	final int status;

	RemoveCustomerCouponTask(CouponService service, String couponCode, int status) {
		service.super();
		this.service = service;
		this.couponCode = couponCode;
		this.status = status;
	}

	@Override
	protected CouponItemMeta fetchCoupon() throws Exception {
		return service.zhiyueModel.getMyExtensionDataManager().getMyCouponManager().removeCouponForCustomer(couponCode,
				status);
	}

}
