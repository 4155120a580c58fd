package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * The product categories were asked for; the rows take their category tags from each product, so
 * only a failed load is reported.
 */
class CategoryLoadCallback implements AsyncQueryTask.LoadCallback {
	final ProductListController outer;

	CategoryLoadCallback(ProductListController outer) {
		this.outer = outer;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception e, Object result, int count) {
		if (e != null) {
			ToastUtils.showError(outer.activity, e);
		}
	}
}
