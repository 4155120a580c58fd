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
		// Reloads from the first page only when hasMoreData() is false; otherwise it calls
		// finishRefresh and loads nothing.
		if (!activity.hasMoreData()) {
			activity.loadData(true);
		} else {
			activity.finishRefresh();
		}
	}

}
