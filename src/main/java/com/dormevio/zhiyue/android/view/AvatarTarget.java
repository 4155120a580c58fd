/*
 * A Glide target that puts the loaded bitmap into the given ImageView and, when the load is
 * cleared, shows the placeholder drawable in its place.
 */
package com.dormevio.zhiyue.android.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a loaded avatar bitmap into one bubble of a FlowLikeView.
 */
class AvatarTarget extends CustomTarget<Bitmap> {
    final FlowLikeView flowLikeView;
    final ImageView imageView;

    AvatarTarget(FlowLikeView flowLikeView, ImageView imageView) {
        this.flowLikeView = flowLikeView;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The placeholder may be null, which leaves the image view empty.
        imageView.setImageDrawable(placeholder);
    }
}
