package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ServiceListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final  HomePageServiceListActivity activity;

	ServiceListRefreshListener(HomePageServiceListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Starts a reload from the first page whether or not hasMore() is true.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadData(true);
	}

}
