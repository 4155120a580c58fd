package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.bumptech.glide.request.transition.Transition;

/**
 * Delivers loaded bitmaps into the stored image view and shows a placeholder resource in the C
 * callback.
 */
class ThumbnailTarget extends com.bumptech.glide.e.a.c_2<Bitmap> {
    final PostArticleImageUploader controller;
    final ImageView imageView;

    ThumbnailTarget(PostArticleImageUploader controller, ImageView imageView) {
        super();
        this.controller = controller;
        this.imageView = imageView;
    }

    @Override
    public void a(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    @Override
    public void C(Drawable errorDrawable) {
        super.C(errorDrawable);
        // Runs after the superclass handling.
        imageView.setImageResource(R.drawable.image_loading_thumbnail);
    }

    @Override
    public void A(Drawable drawable) {
    }
}
