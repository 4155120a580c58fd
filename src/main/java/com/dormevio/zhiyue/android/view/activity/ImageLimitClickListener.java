/*
 * Handles taps once the selection is full: it shows the images_reach_limit notice and forwards the
 * tapped view to the select listener, if one is set.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;

class ImageLimitClickListener implements View.OnClickListener {
	final ImageUploadController controller;

	ImageLimitClickListener(ImageUploadController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		controller.activity.notice(R.string.images_reach_limit);
		if (controller.selectListener != null)
			controller.selectListener.onSelected(v);
	}

}
