/*
 * Callback for the payment-method load. It brackets the query with the controller's progress start
 * and end notifications and shows a toast when the load fails or returns nothing. It then passes
 * the list to the caller's listener.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask.LoadCallback;

import java.util.List;

class AppPayItemsResultHandler implements LoadCallback {

	final PayController payController;
	final PayController.PayItemsListener callback;

	AppPayItemsResultHandler(PayController payController, PayController.PayItemsListener callback) {
		this.payController = payController;
		this.callback = callback;
	}

	@Override
	public void onBegin() {
		payController.notifyPayStart();
	}

	@Override
	public void handle(Exception e, Object result, int count) {
		// Casts the untyped result to the list type that AppPayItemsLoadTask stores.
		onAppPayItemsResult(e, (List<AppPayItem>) result, count);
	}

	public void onAppPayItemsResult(Exception e, List<AppPayItem> result, int count) {
		// The end notice comes first, so each start reported by onBegin is matched by an end on
		// every path.
		payController.notifyPayEnd();
		if (e != null)
			ToastUtils.showToast(payController.activity, e.getMessage());
		else if (result == null || result.size() <= 0)
			ToastUtils.showToast(payController.activity, R.string.get_fail);
		// The listener is called after errors and empty lists too, receiving whatever result
		// arrived, so it must cope with null or empty input.
		if (callback != null)
			callback.onPayItems(result);
	}
}
