/*
 * Posted to the UI thread by CmtDialogVideoUploadCallback.onError when a draft id is present; it
 * shows a centered upload-failure toast on the owning activity.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.Gravity;

import com.dormevio.zhiyue.android.utils.ToastUtils;

class UploadFailToast implements Runnable {
	final CmtDialogVideoUploadCallback owner;

	UploadFailToast(CmtDialogVideoUploadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToastUtils.showToast(owner.owner.activity, "上传失败，请重试",
				Gravity.CENTER, 0, 0);
	}
}
