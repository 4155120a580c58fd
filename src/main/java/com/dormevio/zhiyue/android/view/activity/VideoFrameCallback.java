/*
 * Bounds callback that addMediaItem passes to decodeWithBounds. From the decoded dimensions it
 * builds the selector's video item view, with the play icon shown only for .mp4 paths, and stores
 * that view and its inner ImageView in the selector. The item is tagged with the draft for the
 * delete and preview handlers.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;

class VideoFrameCallback implements BitmapDecoder.BoundsCallback {
	final ImageSelector selector;
	final ImageDraftImpl imageDraft;

	VideoFrameCallback(ImageSelector selector, ImageDraftImpl imageDraft) {
		super();
		this.selector = selector;
		this.imageDraft = imageDraft;
	}

	@Override
	public void onBounds(BitmapFactory.Options options) {
		selector.videoItemView = selector.createVideoItemView(options,
				imageDraft.getPath().endsWith(".mp4"), imageDraft.getPath());
		// addMediaItem later sets the thumbnail on this ImageView and inserts the item.
		selector.videoImageView = (ImageView) selector.videoItemView
				.findViewById(R.id.select_img);
		selector.videoItemView.setTag(imageDraft);
	}
}
