/*
 * Pull-to-refresh reloads tags and list from page one, unless a load-more is running; in that case
 * only the refresh indicator is stopped.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final JobListFragment host;

	RefreshListener(JobListFragment d) { host = d; }

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!host.isLoadingMore()) {
			host.loadData(true);
		} else {
			host.stopRefreshing();
		}
	}
}
