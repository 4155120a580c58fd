/*
 * Reloads the user's coupons of one status with the REMOTE_FIRST policy from CachedLoader; count
 * is the size of the returned list, or 0 when it is null.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.css.CachedLoader;

class RefreshMyCouponsTask extends CouponService.CouponListTask {

	final CouponService service;
	final int status;

	RefreshMyCouponsTask(CouponService service, int status) {
		service.super();
		this.service = service;
		this.status = status;
	}

	@Override
	protected void fetchCoupons(CouponService.CouponListResult result) throws Exception {
		result.coupons = service.zhiyueModel.getMyExtensionDataManager().getMyCouponManager()
				.loadNew(CachedLoader.LoadPolicy.REMOTE_FIRST, status);
		result.count = result.coupons == null ? 0 : result.coupons.size();
	}

}
