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
		// Reloads from the first page only when hasMore() is false; otherwise it calls
		// finishRefresh and loads nothing.
		if (!activity.hasMore()) {
			activity.loadData(true);
		} else {
			activity.finishRefresh();
		}
	}

}
