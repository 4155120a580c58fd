package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ServiceListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final  HomePageServiceListActivity activity;

	ServiceListRefreshListener(HomePageServiceListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Starts a reload from the first page only when hasMore() is false; otherwise it calls
	 * finishRefresh and loads nothing.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!activity.hasMore()) {
			activity.loadData(true);
		} else {
			activity.finishRefresh();
		}
	}

}
