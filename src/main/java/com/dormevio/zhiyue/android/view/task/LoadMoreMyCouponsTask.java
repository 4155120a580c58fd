/*
 * Loads the next page of the user's coupons with the given status; count is what loadMore reports,
 * while coupons is the full list held so far for that status.
 */
package com.dormevio.zhiyue.android.view.task;

class LoadMoreMyCouponsTask extends CouponService.CouponListTask {

	final CouponService service;
	final int status;

	LoadMoreMyCouponsTask(CouponService service, int status) {
		service.super();
		this.service = service;
		this.status = status;
	}

	@Override
	protected void fetchCoupons(CouponService.CouponListResult result) throws Exception {
		result.count = service.zhiyueModel.getMyExtensionDataManager().getMyCouponManager().loadMore(status);
		result.coupons = service.zhiyueModel.getMyExtensionDataManager().getMyCouponManager().getItems(status);
	}

}
