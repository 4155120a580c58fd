/*
 * Creates a coupon in a list: the task first turns the image drafts into a semicolon-joined path
 * string, uploading local files, and then submits that string with the other fields to the list
 * manager.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;

import java.util.List;

class SubmitNewCouponTask extends CouponService.CouponItemTask {

	final CouponService service;
	final String listId;
	final String title;
	final List<ImageDraftImpl> images;
	final String content;
	final String category;
	final String rules;
	final int total;
	final String startTime;

	SubmitNewCouponTask(CouponService service, String listId, String title, List<ImageDraftImpl> images,
			String content, String category, String rules, int total, String startTime) {
		service.super();
		this.service = service;
		this.listId = listId;
		this.title = title;
		this.images = images;
		this.content = content;
		this.category = category;
		this.rules = rules;
		this.total = total;
		this.startTime = startTime;
	}

	@Override
	protected CouponItemMeta fetchCoupon() throws Exception {
		// The upload runs inside fetchCoupon, so a failed upload throws before anything is
		// submitted and reaches the callback as the error.
		return service.zhiyueModel
				.getOrderManagers()
				.getCouponListManager()
				.submitNewItem(listId, title, service.uploadImages(images, service.zhiyueModel.getSystemManagers()),
						content, category, rules, total, startTime);
	}

}
