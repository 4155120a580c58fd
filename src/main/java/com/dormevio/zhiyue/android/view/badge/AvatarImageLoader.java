/*
 * Runnable that, when run, registers the given image view with the application's badge manager as
 * a counter target under tag 3 with a null third argument. It sends no count itself.
 */
package com.dormevio.zhiyue.android.view.badge;

import android.content.Context;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;

final class AvatarImageLoader implements Runnable {
	final Context context;
	final ImageView imageView;

	AvatarImageLoader(Context context, ImageView imageView) {
		this.context = context;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		ZhiyueApplication app = (ZhiyueApplication) (context
				.getApplicationContext());

		BadgeManager manager = app.getBadgeManager();
		ImageViewCounter imageViewCounter = new ImageViewCounter(imageView);
		manager.addTarget(new TaggedCounter(imageViewCounter, 3, null));

		return;
	}
}
