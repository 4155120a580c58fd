/*
 * Posted to the UI thread by CmtDialogVideoUploadCallback.onError. It dismisses the owner's
 * loading dialog only if the dialog is showing and the activity is not finishing.
 */
package com.dormevio.zhiyue.android.view.activity;

class DismissDialogTask implements Runnable {
	final CmtDialogVideoUploadCallback owner;

	DismissDialogTask(CmtDialogVideoUploadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.owner.progressDialog != null
				&& owner.owner.progressDialog.isShowing()
				&& !owner.owner.activity.isFinishing()) {
			owner.owner.progressDialog.dismiss();
		}
	}

}
