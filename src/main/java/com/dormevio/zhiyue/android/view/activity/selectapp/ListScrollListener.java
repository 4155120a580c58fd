/*
 * Pauses Glide image requests while the user drags or flings the list and resumes them once
 * scrolling stops, so images are fetched only while the list is at rest.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ListScrollListener implements LoadMoreListView.OnScrollListener {

	final SelectAppListController presenter;

	ListScrollListener(SelectAppListController presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			// 滚动停止
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// Glide is scoped to the Activity that hosts the list, taken from the list view's
				// context.
				Glide.with((Activity) presenter.listView.getContext()).resumeRequests();
				break;

			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				Glide.with((Activity) presenter.listView.getContext()).pauseRequests();
				break;

			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				Glide.with((Activity) presenter.listView.getContext()).pauseRequests();
				break;
		}
	}

	/**
	 * Scroll position updates are not used; only changes of scroll state matter here.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

}
