/*
 * Pushes one trim progress value to the edit screen's progress dialog on the UI thread.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.utils.Logger;

/**
 * UI 线程更新裁剪进度条。
 */
class TrimProgressRunnable implements Runnable {

	final VideoTrimListener outer;
	final float progress;

	TrimProgressRunnable(VideoTrimListener outer, float progress) {
		this.outer = outer;
		this.progress = progress;
	}

	@Override
	public void run() {
		try {
			if (outer.activity.progressDialog != null && outer.activity.progressDialog.isShowing()) {
				// progress is a 0.0 to 1.0 fraction that is scaled to percent and truncated; for
				// example, 0.457 becomes 45.
				outer.activity.progressDialog.setProgress((int) (progress * 100));
			}
		} catch (Exception e) {
			// Exceptions here are logged and not rethrown.
			Logger.errorWithThrowable(VideoEditActivity.TAG, "trim onProgressUpdate error ", e);
		}
	}
}
