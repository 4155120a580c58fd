/*
 * A Glide target that puts the loaded share icon bitmap on the activity's floating share button,
 * and only then makes the button visible.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The icon of the page's share entrance, shown on the floating share button once loaded.
 */
class ShareIconTarget extends CustomTarget<Bitmap> {
    final ArticleQuestionAnswersActivity activity;

    ShareIconTarget(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // If the button is absent, the bitmap is dropped and nothing becomes visible.
        if (activity.shareButton != null) {
            activity.shareButton.setImageBitmap(resource);
            activity.shareButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the load changes nothing on the button.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
