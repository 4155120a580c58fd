/*
 * Glide target for the viewer's full image. Success resets the progress interceptor, hides the
 * progress text, records the URL once in the static loadedUrls, and reports the current page
 * ready. Failure only resets the interceptor.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dormevio.zhiyue.android.view.widget.progress.ImageLoadInterceptor;

class ImgDrawableTarget extends CustomTarget<Drawable> {

    final ImgViewerActivity activity;

    final String url;

    ImgDrawableTarget(ImgViewerActivity activity, String url) {
        super();
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        ImageLoadInterceptor.reset();
        activity.progressText.setVisibility(View.GONE);
        if (!ImgViewerActivity.loadedUrls.contains(url)) {
            ImgViewerActivity.loadedUrls.add(url);
        }
        // Reads currentIndex at callback time, so a page changed during the load is the one
        // reported.
        activity.onImageReady(activity.currentIndex, activity.imageUrls.get(activity.currentIndex));
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ImageLoadInterceptor.reset();
    }
}
