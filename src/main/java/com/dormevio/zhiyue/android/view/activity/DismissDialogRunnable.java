/*
 * Runnable that ImageUploadJsCallback.onError posts to the UI thread to close the upload progress
 * dialog.
 */
package com.dormevio.zhiyue.android.view.activity;

class DismissDialogRunnable implements Runnable {

	final ImageUploadJsCallback owner;

	DismissDialogRunnable(ImageUploadJsCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Dismisses only a dialog that exists, is showing and belongs to an activity that is not
		// finishing.
		if (owner.owner.progressDialog != null && owner.owner.progressDialog.isShowing() && !owner.owner.activity.isFinishing())
			owner.owner.progressDialog.dismiss();
	}
}
