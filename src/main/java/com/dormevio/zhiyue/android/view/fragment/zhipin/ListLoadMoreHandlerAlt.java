/*
 * Load-more callback set in initView; it calls loadData(false) and returns true only when no
 * load-more or refresh is already running.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ListLoadMoreHandlerAlt implements LoadMoreListView.LoadMoreCallback {

	final JobListFragment host;

	ListLoadMoreHandlerAlt(JobListFragment d) { host = d; }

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
