/*
 * Completion handler for feedDataSource.loadData. Unless the activity is finishing, it clears
 * loadingMore, copies the source's list into feedItems and the adapter, and keeps its size for the
 * next comparison.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.widget.Toast;

/**
 * loadData 的回调：把拉取到的数据灌进 adapter，
 * 数量没有增加时把 hasMore 置 false 并提示"没有更多内容了"。
 */
class VideoLoadCallback implements VideoFeedLoader.LoadCallback {

	final VideoListShowActivity activity;

	VideoLoadCallback(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success() {
		if (activity.isFinishing()) {
			return;
		}
		activity.loadingMore = false;
		activity.feedItems = activity.feedDataSource.getItems();
		// size holds the count from the previous load; for example, 20 items before and 20 after
		// means nothing new arrived.
		if (activity.feedItems.size() == activity.size) {
			activity.hasMore = false;
			Toast.makeText(activity, "没有更多内容了", Toast.LENGTH_SHORT).show();
		}
		activity.adapter.setData(activity.feedItems);
		activity.size = activity.feedItems.size();
	}
}
