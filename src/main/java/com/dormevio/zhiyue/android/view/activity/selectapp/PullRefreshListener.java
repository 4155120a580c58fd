/*
 * On pull to refresh, reloads the list from its first page unless a load-more is running. In that
 * case it only ends the refresh indicator through destroy.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final SelectAppListController presenter;

	PullRefreshListener(SelectAppListController presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!presenter.isLoadingMore()) {
			presenter.loadData(true);
		} else {
			presenter.destroy();
		}
	}
}
