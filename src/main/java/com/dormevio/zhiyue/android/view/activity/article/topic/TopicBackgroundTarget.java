/*
 * Glide target that waits for a bitmap to finish loading, wraps it in a drawable, and sets it as
 * the background of the card layout in the given topic view holder.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class TopicBackgroundTarget extends CustomTarget<Bitmap> {

    final TopicBannerScroller owner;
    final TopicBannerScroller.TopicViewHolder holder;

    TopicBackgroundTarget(TopicBannerScroller owner, TopicBannerScroller.TopicViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices keep the card's
        // current background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.cardLayout.setBackground(drawable);
        }
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
    }
}
