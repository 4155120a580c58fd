package com.dormevio.zhiyue.android.api.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.e.a.c_2;
import com.bumptech.glide.e.b.b_2;

/**
 * Both overrides are empty, so the bitmap and placeholder passed to this target are discarded.
 */
public class BitmapTarget extends c_2<Bitmap> {
    @Override
    public void a(Bitmap resource,
                  b_2<? super Bitmap> transition) {
    }

    @Override
    public void A(Drawable placeholder) {
    }
}
