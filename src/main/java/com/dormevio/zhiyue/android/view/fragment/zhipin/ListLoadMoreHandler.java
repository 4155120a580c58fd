/*
 * Load-more callback installed once more data is known to exist; it calls loadData(false) and
 * returns true only when no load-more or refresh is running.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ListLoadMoreHandler implements LoadMoreListView.LoadMoreCallback {

	final JobListFragment host;

	ListLoadMoreHandler(JobListFragment d) { host = d; }

	@Override
	public boolean onLoadMore() {
		if (!host.isLoadingMore() && !host.isRefreshing()) {
			host.loadData(false);
			return true;
		} else {
			return false;
		}
	}
}
