/*
 * Response callback for the update-area request. It defers entirely to the base class handling and
 * keeps a reference to the click listener that issued it.
 */
package com.dormevio.zhiyue.android.view.location;

import java.io.IOException;

class UpdateAreaCallback extends com.okhttplib.callback.CallbackOk {

	final UpdateAreaClickListener clickListener;

	UpdateAreaCallback(UpdateAreaClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResponse(com.okhttplib.HttpInfo build) throws IOException {
		super.onResponse(build);
	}
}
