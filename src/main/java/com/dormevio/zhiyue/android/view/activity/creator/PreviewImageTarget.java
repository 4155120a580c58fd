/*
 * Receives the Glide bitmap for a video thumbnail and puts it into the given ImageView when it is
 * ready. Clearing a load and a failed load do nothing, so the view keeps whatever it already
 * showed.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class PreviewImageTarget extends CustomTarget<Bitmap> {

    final ForumArticlePreview.ImageListAdapter adapter;
    final ImageView imageView;

    PreviewImageTarget(ForumArticlePreview.ImageListAdapter adapter, ImageView imageView){
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }
}
