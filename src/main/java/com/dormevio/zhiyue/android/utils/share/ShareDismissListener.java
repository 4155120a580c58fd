/*
 * Completion hook given to ShareAdapter; it dismisses the share dialog once a tile tap has started
 * its share.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.app.Dialog;

class ShareDismissListener implements ShareAction.CompleteListener {

	final ShareCallbacks helper;
	final Dialog dialog;

	ShareDismissListener(ShareCallbacks helper, Dialog dialog) {
		this.helper = helper;
		this.dialog = dialog;
	}

	@Override
	public void onComplete() {
		dialog.dismiss();
	}

}
