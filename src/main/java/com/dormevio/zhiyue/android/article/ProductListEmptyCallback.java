package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

/**
 * Pages of the product list: the first page on load or refresh, the next one on load-more.
 */
class ProductListEmptyCallback implements BaseListAdapter.LoadMoreListener {
	final ProductListController outer;

	ProductListEmptyCallback(ProductListController outer) {
		this.outer = outer;
	}

	@Override
	public void onLoadFirstPage(boolean refresh) {
		outer.fetchProducts(false);
	}

	@Override
	public void onLoadMore(List<Object> list) {
		outer.fetchProducts(true);
	}
}
