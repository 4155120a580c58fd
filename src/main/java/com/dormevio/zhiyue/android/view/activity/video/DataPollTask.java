/*
 * Self-rescheduling poll for the feed list. Each run posts itself again 200 ms later. Once
 * feedItems is non-empty it hands them to the adapter; after flag passes 20 it shows a failure
 * toast. Until then it increments flag and calls readLinkParams again.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.widget.Toast;

/**
 * 每 200ms 轮询一次 feedItems，有数据就交给 adapter；
 * 超过 20 次仍无数据就 toast "获取数据失败"。
 */
class DataPollTask implements Runnable {

	final VideoListShowActivity activity;

	DataPollTask(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.postDelayed(this, 200);
		if (activity.feedItems != null && activity.feedItems.size() > 0) {
			activity.adapter.setData(activity.feedItems);
			activity.handler.removeCallbacks(activity.loadTask);
		} else if (activity.flag > 20) {
			Toast.makeText(activity.getActivity(), "获取数据失败", Toast.LENGTH_LONG).show();
			activity.handler.removeCallbacks(activity.loadTask);
		} else {
			activity.flag++;
			activity.readLinkParams();
		}
	}
}
