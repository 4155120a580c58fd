/*
 * A Glide target for Bitmap loads whose ready and cleared callbacks do nothing; code that wants
 * the bitmap must override onResourceReady.
 */
package com.dormevio.zhiyue.android.api.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapTarget extends CustomTarget<Bitmap> {
    @Override
    public void onResourceReady(Bitmap resource,
                  Transition<? super Bitmap> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
