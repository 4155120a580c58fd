/*
 * Receives a product page and feeds it to the controller's adapter, showing an empty state when
 * nothing usable came back.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ProductListLoadCallback
		implements
		AsyncQueryTask.LoadCallback<ProductMetas> {
	final ProductListController outer;

	ProductListLoadCallback(ProductListController outer) {
		this.outer = outer;
	}

	@Override
	public void onBegin() {
	}

	/**
	 * Loading ends first, so the indicator stops on both paths. The exception is not read; a
	 * failure reaches the empty branch only through a null or empty result.
	 */
	@Override
	public void handle(final Exception e, final ProductMetas result, int ac) {

		outer.listAdapter.finishLoading();

		if (result == null || result.getData() == null
				|| result.getData().size() == 0 || result.getPage() == null) {
			outer.listAdapter.showEmptyText("暂时没有数据");
			outer.activity.onEmptyData();
			return;
		}

		outer.listAdapter.setData(result.getData());
		outer.listAdapter.setHasMore(result.getPage().hasMore());
	}
}
