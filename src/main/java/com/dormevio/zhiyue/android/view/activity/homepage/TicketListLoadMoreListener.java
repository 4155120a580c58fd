package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class TicketListLoadMoreListener implements LoadMoreListView.LoadMoreCallback {

	final HomePageTicketListActivity activity;

	TicketListLoadMoreListener(HomePageTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLoadMore() {
		// Starts a load only when hasMoreData() is true and no refresh is running. It returns true
		// only when a load was started.
		if (activity.hasMoreData() && !activity.isRefreshing()) {
			activity.loadData(false);
			return true;
		} else {
			return false;
		}
	}

}
