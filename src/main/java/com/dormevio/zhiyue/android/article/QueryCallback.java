package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Shows the products that matched a keyword search in place of the list, as a single page.
 */
class QueryCallback implements AsyncQueryTask.LoadCallback<ProductMetas> {
	final ProductListController outer;

	QueryCallback(ProductListController outer) {
		this.outer = outer;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void handle(Exception e, ProductMetas result, int count) {
		outer.listAdapter.finishLoading();
		if (e != null || result == null || result.getData() == null || result.getData().size() == 0) {
			outer.listAdapter.showEmptyText("没有找到相关服务");
			return;
		}
		outer.listAdapter.setData(result.getData());
		outer.listAdapter.setHasMore(false);
	}
}
