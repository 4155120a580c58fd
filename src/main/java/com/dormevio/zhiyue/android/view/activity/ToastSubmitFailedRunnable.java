/*
 * Runnable that shows a centered submit-failed toast on the uploading activity;
 * ImageUploadJsCallback posts it to the UI thread when a draft upload fails.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.Gravity;

import com.dormevio.zhiyue.android.utils.ToastUtils;

class ToastSubmitFailedRunnable implements Runnable {

	final ImageUploadJsCallback owner;

	ToastSubmitFailedRunnable(ImageUploadJsCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToastUtils.showToast(owner.owner.activity, "提交失败，请重试", Gravity.CENTER, 0, 0);
	}
}
