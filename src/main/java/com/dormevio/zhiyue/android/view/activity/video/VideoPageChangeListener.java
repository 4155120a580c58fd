/*
 * Keeps the video list screen in step with paging. On a new page it binds that feed item, records
 * the index and passes it to the recycler view, releases all players, restarts playback and
 * reports the position to the data source. At the bottom it loads more unless a load is already
 * running.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import cn.jzvd.Jzvd;

/**
 * 翻页回调：同步当前位置并切换视频数据，滑到底部时加载更多。
 */
class VideoPageChangeListener implements OnPageChangeListener {

	final VideoListShowActivity activity;

	VideoPageChangeListener(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position, boolean isBottom) {
		// Selecting the current page again does nothing, so the player is not released and
		// restarted.
		if (position == activity.currentVideoIndex) {
			return;
		}
		activity.setData(activity.feedItems.get(position));
		activity.currentVideoIndex = position;
		activity.recyclerView.setPostion(activity.currentVideoIndex);
		Jzvd.releaseAllVideos();
		activity.setVideoPlaying(true);
		activity.feedDataSource.selectPosition(position);
		// loadingMore blocks a second request while one is pending; VideoLoadCallback sets it back
		// to false.
		if (isBottom && !activity.loadingMore) {
			activity.loadMore();
		}
	}

	@Override
	public void onInitComplete() {
		// When the first page is laid out, the index is the one the screen was opened at.
		activity.currentVideoIndex = activity.position;
		activity.recyclerView.setPostion(activity.currentVideoIndex);
		activity.setVideoPlaying(true);
	}

	@Override
	public void onPageRelease(boolean isNext, int position) {
	}
}
