package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TicketListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final  HomePageTicketListActivity activity;

	TicketListRefreshListener(HomePageTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reloads from the first page whether or not hasMoreData() is true.
		activity.loadData(true);
	}

}
