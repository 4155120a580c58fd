/*
 * Runs on the UI thread after a trim fails. A fast-mode trim that fails with code 18 is retried in
 * accurate mode, and the progress dialog stays up. An accurate-mode failure never retries again,
 * so each fast attempt gets at most one retry. Any other failure dismisses the dialog and shows
 * the TrimErrorTips message.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.utils.Logger;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;

/**
 * UI 线程执行裁剪失败处理：模式降级或展示错误提示。
 */
class TrimFailedRunnable implements Runnable {

	final VideoTrimListener outer;
	final int errorCode;

	TrimFailedRunnable(VideoTrimListener outer, int errorCode) {
		this.outer = outer;
		this.errorCode = errorCode;
	}

	@Override
	public void run() {
		if (outer.mode == PLShortVideoTrimmer.TRIM_MODE.FAST && errorCode == 18) {
			//如果是快速模式开始出错，就升级成精确模式再来一次
			outer.activity.trimWithMode(PLShortVideoTrimmer.TRIM_MODE.ACCURATE);
		} else {
			// A failure while dismissing is caught and logged, so the error toast below still
			// shows.
			try {
				if (outer.activity.progressDialog != null && outer.activity.progressDialog.isShowing()) {
					outer.activity.progressDialog.dismiss();
				}
			} catch (Exception e) {
				Logger.errorWithThrowable(VideoEditActivity.TAG, "trim onSaveVideoFailed error ", e);
			}
			TrimErrorTips.showErrorTip(outer.activity, errorCode);
		}
	}
}
