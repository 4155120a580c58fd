/*
 * Do-nothing ShareEventCallback for VideoListShowActivity: start and end events are received and
 * ignored, and the activity reference is only stored.
 */
package com.dormevio.zhiyue.android.view.activity.video;

/**
 * ShareEventBinder 的分享状态回调，这里不需要处理，空实现。
 */
class ShareStateListener implements ShareEventBinder.ShareEventCallback {

	final VideoListShowActivity activity;

	ShareStateListener(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShareStart(int event) {
	}

	@Override
	public void onShareEnd(int event) {
	}
}
