/*
 * Receives the loaded cover bitmap, picks a scale type from its shape and puts it into the
 * screen's cover image view.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class CoverImageTarget extends CustomTarget<Bitmap> {
  final VideoDetailActivity activity;

  CoverImageTarget(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadCleared(Drawable errorDrawable) {
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
    int width = resource.getWidth();
    int height = resource.getHeight();
    // very tall images fill the view, others are shown whole
    if (height > width * 1.5) {
      activity.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    } else {
      activity.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
    activity.coverView.setImageBitmap(resource);
  }
}
