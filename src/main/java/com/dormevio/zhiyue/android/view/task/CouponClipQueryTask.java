/*
 * Loads coupon-clip pages for one owner and tag through the coupon-clip manager, filling the
 * QueryResult that AsyncQueryTask hands in.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponClipMetas;

class CouponClipQueryTask extends AsyncQueryTask<CouponClipMetas> {

	final CouponService service;
	final boolean refresh;
	final boolean clearCache;
	final String ownerId;
	final String tag;

	CouponClipQueryTask(CouponService service, boolean refresh, boolean clearCache, String ownerId, String tag) {
		this.service = service;
		this.refresh = refresh;
		this.clearCache = clearCache;
		this.ownerId = ownerId;
		this.tag = tag;
	}

	@Override
	protected void query(AsyncQueryTask<CouponClipMetas>.QueryResult queryResult) throws Exception {
		// Refresh optionally clears the cached page first and then counts the fresh list, so 12
		// items give count 12 and a null list gives 0; otherwise count is what loadMore reports,
		// and result is the whole list held so far.
		if (refresh) {
			if (clearCache) {
				service.zhiyueModel.getOrderManagers().getCouponClipManager().clear(ownerId, tag);
			}
			queryResult.result = service.zhiyueModel.getOrderManagers().getCouponClipManager().loadNew(ownerId, tag, null);
			queryResult.count = queryResult.result == null ? 0 : queryResult.result.size();
		} else {
			queryResult.count = service.zhiyueModel.getOrderManagers().getCouponClipManager().loadMore(ownerId, tag, null);
			queryResult.result = service.zhiyueModel.getOrderManagers().getCouponClipManager().getItems(ownerId, tag);
		}
	}

}
