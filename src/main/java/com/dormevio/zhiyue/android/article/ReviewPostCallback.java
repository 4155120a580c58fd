/*
 * Wraps the post request in the controller's loading indicator, shown in onBegin and hidden in
 * handle, and then shows one of three toasts.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Tells the user whether the message to the provider was posted.
 */
class ReviewPostCallback implements AsyncQueryTask.LoadCallback<ActionMessage> {
	final ProductListController outer;

	ReviewPostCallback(ProductListController outer) {
		this.outer = outer;
	}

	@Override
	public void onBegin() {
		// progressView may be null, so both the show and the hide call check it first.
		if (outer.progressView != null)
			outer.progressView.showLoading();
	}

	@Override
	public void handle(Exception e, ActionMessage result, int count) {
		if (outer.progressView != null)
			outer.progressView.hideLoading();
		// Success needs no exception, a result and code 0. Any other result with a non-empty
		// message shows that message, and everything else shows the generic failure text.
		if (e == null && result != null && result.getCode() == 0) {
			ToastUtils.showToast(outer.activity, "发布成功");
		} else if (result != null && StringUtils.hasContent(result.getMessage())) {
			ToastUtils.showToast(outer.activity, result.getMessage());
		} else {
			ToastUtils.showToast(outer.activity, "发布失败");
		}
	}
}
