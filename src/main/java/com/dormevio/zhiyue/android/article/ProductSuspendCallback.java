/*
 * Handles the reply to a suspend or resume request. It restores the tapped view and the loading
 * indicator, then reports the outcome by toast.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ProductSuspendCallback implements AsyncQueryTask.LoadCallback<ActionMessage> {
	final ProductListController outer;
	final View view;
	final ProductMeta product;

	ProductSuspendCallback(ProductListController outer, View view,
			ProductMeta product) {
		this.outer = outer;
		this.view = view;
		this.product = product;
	}

	@Override
	public void onBegin() {
		if (outer.progressView != null)
			outer.progressView.showLoading();
	}

	@Override
	public void handle(Exception e, final ActionMessage result, int ac) {
		view.setClickable(true);
		if (outer.progressView != null)
			outer.progressView.hideLoading();

		// A non-zero code shows the server's message when present, followed by the generic failure
		// toast.
		if (e != null || result == null) {
			ToastUtils.showToast(outer.activity, "操作失败");
		} else {
			if (result.getCode() != 0) {
				if (StringUtils.hasContent(result.getMessage()))
					ToastUtils.showToast(outer.activity, result.getMessage());
				ToastUtils.showToast(outer.activity, "操作失败");
			} else {
				// product was captured before the request, so its flag still holds the old state:
				// not suspended means the service was just stopped. The list is then reloaded to
				// show the new state.
				if (!product.isSuspendedEx1()) {
					ToastUtils.showToast(outer.activity, "已停止该服务");
				} else {
					ToastUtils.showToast(outer.activity, "已继续该服务");
				}
				outer.listAdapter.loadData(true);
			}
		}
	}
}
