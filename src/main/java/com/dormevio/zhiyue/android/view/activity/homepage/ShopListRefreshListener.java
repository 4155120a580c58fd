package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShopListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final  HomePageShopListActivity activity;

	ShopListRefreshListener(HomePageShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reloads from the first page whether or not hasMore() is true.
		activity.loadData(true);
	}

}
