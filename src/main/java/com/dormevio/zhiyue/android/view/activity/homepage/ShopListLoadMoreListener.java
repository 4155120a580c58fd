package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ShopListLoadMoreListener implements LoadMoreListView.LoadMoreCallback {

	final HomePageShopListActivity activity;

	ShopListLoadMoreListener(HomePageShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLoadMore() {
		// Starts a load only when hasMore() is true and no refresh is running. It returns true
		// only when a load was started.
		if (activity.hasMore() && !activity.isRefreshing()) {
			activity.loadData(false);
			return true;
		} else {
			return false;
		}
	}

}
