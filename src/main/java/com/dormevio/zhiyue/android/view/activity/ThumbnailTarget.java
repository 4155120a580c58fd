/*
 * Glide target that bindImageView uses to place each decoded and transformed thumbnail into a grid
 * cell's image view.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Delivers loaded bitmaps into the stored image view and shows a placeholder resource when the
 * load fails.
 */
class ThumbnailTarget extends CustomTarget<Bitmap> {
    final PostArticleImageUploader controller;
    final ImageView imageView;

    ThumbnailTarget(PostArticleImageUploader controller, ImageView imageView) {
        super();
        this.controller = controller;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // The placeholder replaces whatever the view showed, after the base class has handled the
        // failure.
        imageView.setImageResource(R.drawable.image_loading_thumbnail);
    }

    /**
     * Nothing happens on clear, so the view keeps its last bitmap when Glide releases the request.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
