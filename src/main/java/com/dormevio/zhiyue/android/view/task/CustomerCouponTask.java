/*
 * Asks the personal coupon manager for a coupon issued to a customer, identified by coupon id,
 * customer id and customer code; the coupon or the error goes to the CouponItemCallback set on the
 * task.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

class CustomerCouponTask extends CouponService.CouponItemTask {

	final CouponService service;
	final String couponId;
	final String customerId;
	final String customerCode;

	CustomerCouponTask(CouponService service, String couponId, String customerId, String customerCode) {
		service.super();
		this.service = service;
		this.couponId = couponId;
		this.customerId = customerId;
		this.customerCode = customerCode;
	}

	@Override
	protected CouponItemMeta fetchCoupon() throws Exception {
		return service.zhiyueModel.getMyExtensionDataManager().getMyCouponManager().getCouponForCustomer(couponId, customerId, customerCode);
	}

}
