/*
 * Load-more listener for the topic feed that turns first-page and next-page requests into
 * scheduled controller refreshes, clearing update marks when the first page loads.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class TopicRefreshCallback implements BaseListAdapter.LoadMoreListener {
	final TopicMainNewActivityController owner;

	TopicRefreshCallback(TopicMainNewActivityController owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadFirstPage(boolean indicateLoading) {

		ClipStateHelper.clearUpdateMark(
				owner.activity, owner.clipId);
		// The top update mark is cleared only when the current sort equals the first tab's sort.
		if (TopicMainNewActivityController.tabSortByIndex.get(0).equals(
				owner.sort)) {
			ClipStateHelper.clearTopUpdateMark(
					owner.activity, owner.clipId);
		}
		// First-page loads pass true to scheduleRefresh, and load-more passes false to the same
		// method.
		owner.scheduleRefresh(true);
	}

	@Override
	public void onLoadMore(List<Object> data) {
		owner.scheduleRefresh(false);
	}
}
