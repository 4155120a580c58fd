/*
 * Scroll listener for the topic feed that keeps the controller's visible-range counters current
 * and drives video playback. Every scroll updates the counters and releases videos that have left
 * the view. When scrolling stops, it plays the visible video and preloads previews from the first
 * visible index.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.widget.AbsListView;

import com.dormevio.zhiyue.android.view.activity.creator.PreviewPlayerManager;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class TopicScrollListener implements LoadMoreListView.OnScrollListener {
	final TopicMainNewActivityController owner;

	TopicScrollListener(TopicMainNewActivityController owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		owner.listItemCount = firstVisibleItem; // 当前页面上第一个可见列表的位置index
		owner.videoItemCount = visibleItemCount; // 当前页面上可见的item数量
		owner.totalCount = totalItemCount; // 当前页面中所有列表项的数量，包括看不见的
		owner.releaseOffscreenVideos(view);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state triggers playback and preloading, so a fling does not start videos
		// mid-scroll.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			owner.playVisibleVideo(view);
			PreviewPlayerManager.preloadOnScroll(owner.playOrder, owner.viewedIds, owner.listItemCount);
		}
	}

}
