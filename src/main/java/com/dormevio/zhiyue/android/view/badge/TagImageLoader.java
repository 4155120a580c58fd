/*
 * Runnable that registers an image view with the application's badge manager under tag 47, passing
 * the given tag string and false. It mirrors TagImageRefresher, which uses tag 48.
 */
package com.dormevio.zhiyue.android.view.badge;

import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;

final class TagImageLoader implements Runnable {
	final ImageView imageView;
	final String tag;

	TagImageLoader(ImageView imageView, String tag) {
		this.imageView = imageView;
		this.tag = tag;
	}

	@Override
	public void run() {
		BadgeManager manager = ZhiyueApplication.getInstance().getBadgeManager();

		ImageViewCounter imageViewCounter = new ImageViewCounter(imageView);
		manager.addTarget(new TaggedCounter(imageViewCounter, 47, tag, false));
	}
}
