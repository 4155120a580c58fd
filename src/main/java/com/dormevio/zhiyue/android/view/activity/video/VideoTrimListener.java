/*
 * Receives trim callbacks for VideoEditActivity and records which trim mode this attempt used.
 * Success dismisses the progress dialog, returns the saved path to the caller and finishes. Cancel
 * only dismisses the dialog. Failure and progress are handed to TrimFailedRunnable and
 * TrimProgressRunnable, which read mode and the activity from this object.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.Logger;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

/**
 * VideoEditActivity 的裁剪回调。
 */
class VideoTrimListener implements PLVideoSaveListener {

	final VideoEditActivity activity;
	/**
	 * TrimFailedRunnable reads this to decide whether a code-18 failure is retried in accurate
	 * mode.
	 */
	final PLShortVideoTrimmer.TRIM_MODE mode;

	VideoTrimListener(VideoEditActivity activity, PLShortVideoTrimmer.TRIM_MODE mode) {
		this.activity = activity;
		this.mode = mode;
	}

	/**
	 * 调用 shortVideoTrimmer.trim() 方法成功后，可以用来取得在指定路径下的新文件
	 * @param savePath 返回裁剪后文件的完整路径
	 */
	@Override
	public void onSaveVideoSuccess(final String savePath) {
		try {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// The caller reads the new file from the "path" extra; on this path "trimed" is always
			// true.
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", savePath).putExtra("trimed", true));
			activity.finish();
		} catch (Exception e) {
			Logger.errorWithThrowable(VideoEditActivity.TAG, "trim onSaveVideoSuccess error ", e);
		}
	}

	/**
	 * 裁剪异常结束
	 */
	@Override
	public void onSaveVideoFailed(final int e) {
		// The error code is handled inside a Runnable posted to the UI thread, where the dialog
		// and toast are touched.
		activity.runOnUiThread(new TrimFailedRunnable(this, e));
	}

	/**
	 * 取消裁剪后的回调
	 */
	@Override
	public void onSaveVideoCanceled() {
		try {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
		} catch (Exception e) {
			Logger.errorWithThrowable(VideoEditActivity.TAG, "trim onSaveVideoCanceled error ", e);
		}
	}

	/**
	 * 裁剪的进度回调，可以用来设置 loading 的进度条
	 * @param percentage 当前的进度，从0.0 - 1.0
	 */
	@Override
	public void onProgressUpdate(final float percentage) {
		// The raw fraction is passed on unchanged; TrimProgressRunnable scales it to percent.
		activity.runOnUiThread(new TrimProgressRunnable(this, percentage));
	}
}
