/*
 * Runnable that registers an image view with the application's badge manager under tag 48, with
 * the given tag string and false. It reaches the application through its static instance rather
 * than through a context.
 */
package com.dormevio.zhiyue.android.view.badge;

import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;

final class TagImageRefresher implements Runnable {

	final ImageView imageView;
	final String tag;

	TagImageRefresher(ImageView imageView, String tag) {
		this.imageView = imageView;
		this.tag = tag;
	}

	@Override
	public void run() {
		BadgeManager manager = ZhiyueApplication.getInstance().getBadgeManager();

		ImageViewCounter imageViewCounter = new ImageViewCounter(imageView);
		manager.addTarget(new TaggedCounter(imageViewCounter, 48, tag, false));
	}
}
