/*
 * Receives the poster bitmap loaded by Glide and shows it in the player's poster view, choosing a
 * scale type from the image's aspect ratio.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class PosterBitmapTarget extends CustomTarget<Bitmap> {
    final VideoDetailView detailView;

    PosterBitmapTarget(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Tall images are cropped to fill the view. For example, 720x1280 gives 1280 > 1080, so
        // CENTER_CROP is used, while 1080x1080 is shown whole with FIT_CENTER.
        if (bitmapHeight > bitmapWidth * 1.5) {
            detailView.videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            detailView.videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        detailView.videoPlayer.posterImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
