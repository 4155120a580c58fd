package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.view.activity.PostArticleImageUploader;

/**
 * Receives image-removal events for the posting activity and does nothing with them.
 */
class SimpleDialogListener implements PostArticleImageUploader.OnImageRemovedListener {
	final HelpTougaoActivity activity;

	SimpleDialogListener(HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageRemoved() {

	}
}
