package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.view.activity.admin.ImagePickerHelper;

/**
 * Continues publishing once an image step succeeds by moving on to the phone check. A failure is
 * ignored.
 */
class SubmitResultListener implements ImagePickerHelper.AdminActionCallback {
	final HelpTougaoActivity activity;

	SubmitResultListener(HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.checkPhoneThenPublish();
	}

	@Override
	public void onFailed() {
	}
}
