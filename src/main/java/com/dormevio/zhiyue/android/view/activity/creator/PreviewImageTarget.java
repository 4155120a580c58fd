package com.dormevio.zhiyue.android.view.activity.creator;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.e.a.c_2;
import com.bumptech.glide.e.b.b_2;

/**
 * Glide target that puts each loaded video frame straight onto the preview ImageView. The two
 * other callbacks leave the view unchanged.
 */
class PreviewImageTarget extends c_2<Bitmap> {

    final ForumArticlePreview.ImageListAdapter adapter;
    final ImageView imageView;

    PreviewImageTarget(ForumArticlePreview.ImageListAdapter adapter, ImageView imageView){
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void a(Bitmap resource, b_2<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    @Override
    public void A(Drawable placeholder) {

    }

    @Override
    public void C(Drawable errorDrawable) {

    }
}
