/*
 * One object serves as both the dialog's click listener and the delete request's callback. onClick
 * passes itself to deleteProduct; onBegin then shows the progress view, and handle hides it, picks
 * a toast and reloads the adapter on success.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The confirm button of the delete dialog: removes the product on the server and, once that
 * succeeded, reloads the list.
 */
@NBSInstrumented
class DeleteConfirmCallback implements AlertDialogBuilder.ClickListener, AsyncQueryTask.LoadCallback<ActionMessage> {
	final ProductListController outer;
	final ProductMeta product;

	DeleteConfirmCallback(ProductListController outer, ProductMeta product) {
		this.outer = outer;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		outer.productApi.deleteProduct(product.getProduct_id(), this);
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onBegin() {
		// The progress view may be null; then no loading indicator is shown, and handle skips
		// hiding it too.
		if (outer.progressView != null)
			outer.progressView.showLoading();
	}

	@Override
	public void handle(Exception e, ActionMessage result, int count) {
		if (outer.progressView != null)
			outer.progressView.hideLoading();
		// Success needs no exception, a non-null result and code 0. A result with code 1 and
		// message text shows that message. An exception with no result, or an empty message, shows
		// the generic failure toast.
		if (e == null && result != null && result.getCode() == 0) {
			ToastUtils.showToast(outer.activity, "已删除该服务");
			outer.listAdapter.loadData(true);
		} else if (result != null && StringUtils.hasContent(result.getMessage())) {
			ToastUtils.showToast(outer.activity, result.getMessage());
		} else {
			ToastUtils.showToast(outer.activity, "操作失败");
		}
	}
}
