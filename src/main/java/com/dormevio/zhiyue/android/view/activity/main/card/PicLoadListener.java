/*
 * Glide request listener bound to one adapter position: when an image finishes loading, it asks
 * the current flip view to refresh that page. It returns false from both callbacks, so Glide still
 * delivers the resource or the error to the target as usual.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PicLoadListener implements RequestListener {

	final CardListController.CardAdapter adapterRef;
	final int position;

	PicLoadListener(CardListController.CardAdapter adapterRef, int position) {
		this.adapterRef = adapterRef;
		this.position = position;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target target,
			DataSource dataSource, boolean isFirstResource) {
		// Casts the resource to Bitmap, so requests using this listener must load bitmaps or a
		// ClassCastException follows.
		return onImageReady((Bitmap) resource, model, target, dataSource,
				isFirstResource);
	}

	public boolean onImageReady(Bitmap bitmap, Object model, Target target,
			DataSource dataSource, boolean isFirstResource) {
		// flipView is read through the controller at callback time, so after setData the refresh
		// goes to the newest flip view.
		adapterRef.controller.flipView.refreshPage(position);
		return false;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target target,
			boolean isFirstResource) {
		return false;
	}

}
