/*
 * Load-more callback that fetches the next page only when neither a load-more nor a pull refresh
 * is running, and tells the list whether it started one.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class LoadMoreTrigger implements LoadMoreListView.LoadMoreCallback {

	final SelectAppListController presenter;

	LoadMoreTrigger(SelectAppListController presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean onLoadMore() {
		boolean loadMore = !presenter.isLoadingMore() && !presenter.isRefreshing();
		if (loadMore) {
			presenter.loadData(false);
		}
		return loadMore;
	}
}
