/*
 * Glide target that sets a loaded bitmap as the background of a topic card's left icon. It builds
 * the drawable with the scroller's context resources, so the bitmap is scaled for the screen
 * density.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class TopicContextBackgroundTarget extends CustomTarget<Bitmap> {

    final TopicBannerScroller owner;
    final TopicBannerScroller.TopicViewHolder holder;

    TopicContextBackgroundTarget(TopicBannerScroller owner, TopicBannerScroller.TopicViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        BitmapDrawable drawable = new BitmapDrawable(owner.context.getResources(), bitmap);
        // setBackground needs API 16 or later; on older devices the icon is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.leftIcon.setBackground(drawable);
        }
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
    }
}
