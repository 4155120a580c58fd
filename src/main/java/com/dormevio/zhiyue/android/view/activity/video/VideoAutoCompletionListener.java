/*
 * When a video finishes playing, pages the list's layout manager to the next item; nothing happens
 * while the layout manager is null.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import cn.jzvd.Jzvd;

/**
 * 视频播放结束后自动切换到下一个 video Item。
 */
class VideoAutoCompletionListener implements Jzvd.OnAutoCompletionListener {

	final VideoListShowActivity activity;

	VideoAutoCompletionListener(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAutoCompletion() {
		if (activity.layoutManager != null) {
			activity.layoutManager.scrollToNextPage();
		}
	}
}
