/*
 * Drives the paged list of selectable apps. The constructor wires the pull-refresh and scroll
 * listeners and starts the first load. loadData requests 20 items from the API client, using the
 * cursor held in meta. SelectAppResponseCallback merges each response into meta and reports to the
 * SelectAppCallback. The list view's own loading and refreshing flags are the shared state that
 * keeps refreshes and load-more from overlapping.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppMeta;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * 选圈子 下面的圈子列表
 */
public class SelectAppListController {

	final Activity activity;
	final ZhiyueApplication application;
	final ZhiyueModel zhiyueModel;
	final LoadMoreListView listView;
	final String appId;
	final SelectAppCallback callback;
	String location;
	/**
	 * Items from all pages loaded since the last refresh, plus the latest cursor. Null means the
	 * next request starts from the first page.
	 */
	SelectAppMeta meta;

	public interface SelectAppCallback {

		void onDataLoaded(SelectAppMeta sam, boolean more);

		void showLoading();

		void onLoadFailed(String msg);
	}

	public SelectAppListController(Activity activity, LoadMoreListView listView, String appId, String location,
			SelectAppCallback log) {
		this.activity = activity;
		this.application = ZhiyueApplication.getInstance();
		this.zhiyueModel = this.application.getZhiyueModel();
		this.listView = listView;
		this.callback = log;
		this.appId = appId;
		this.location = location;

		this.listView.setOnRefreshListener(new PullRefreshListener(this));
		this.listView.setOnScrollListener(new ListScrollListener(this));

		// 开始加载数据
		loadData(true);
	}

	final void updateLoadMore(boolean more) {
		if (!more) {
			listView.setNoMoreData();
			listView.setNoDataImageVisible(false);
		} else {
			// A new LoadMoreTrigger is installed after each page that reports more data.
			listView.setMore(new LoadMoreTrigger(this));
		}
	}

	public void loadData(boolean initLoad) {
		if (initLoad) {
			// With meta cleared, the request below sends an empty cursor, and the response
			// replaces the list instead of being appended.
			meta = null;
		}

		String next = "";
		if (meta != null) {
			next = meta.getNext();
		}

		// The host is told a load is starting before the request goes out.
		callback.showLoading();

		listView.setLoadingData();

		ZhiyueApplication.getInstance().getZhiyueApiClient().appSelectApp(activity, location, next, 20, new SelectAppResponseCallback(this));
	}

	final boolean isLoadingMore() {
		return listView.isLoadingMore();
	}

	final boolean isRefreshing() {
		return listView.isRefreshing();
	}

	final void stopRefreshing() {
		if (isRefreshing()) {
			listView.onRefreshComplete();
		}
	}

	final void destroy() {
		stopRefreshing();
	}
}
