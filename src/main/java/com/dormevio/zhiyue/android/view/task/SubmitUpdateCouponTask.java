/*
 * Edits an existing coupon identified by list id and coupon id, with the same image handling as
 * creation but no start time.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;

import java.util.List;

class SubmitUpdateCouponTask extends CouponService.CouponItemTask {

	final CouponService service;
	final String listId;
	final String couponId;
	final String title;
	final List<ImageDraftImpl> images;
	final String content;
	final String category;
	final String rules;
	final int total;

	SubmitUpdateCouponTask(CouponService service, String listId, String couponId, String title,
			List<ImageDraftImpl> images, String content, String category, String rules, int total) {
		service.super();
		this.service = service;
		this.listId = listId;
		this.couponId = couponId;
		this.title = title;
		this.images = images;
		this.content = content;
		this.category = category;
		this.rules = rules;
		this.total = total;
	}

	@Override
	protected CouponItemMeta fetchCoupon() throws Exception {
		// Images are uploaded before submitUpdateItem is called; an upload IOException stops the
		// update and is delivered as the callback's error with a null coupon.
		return service.zhiyueModel
				.getOrderManagers()
				.getCouponListManager()
				.submitUpdateItem(listId, couponId, title,
						service.uploadImages(images, service.zhiyueModel.getSystemManagers()),
						content, category, rules, total);
	}

}
