package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Load target that sets the loaded bitmap as the background of the holder's card layout.
 */
class TopicBackgroundTarget extends com.bumptech.glide.e.a.c_2<Bitmap> {

    final TopicBannerScroller owner;
    final TopicBannerScroller.TopicViewHolder holder;

    TopicBackgroundTarget(TopicBannerScroller owner, TopicBannerScroller.TopicViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void a(Bitmap bitmap, com.bumptech.glide.e.b.b_2<? super Bitmap> transition) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // setBackground exists only from API 16, so older devices drop the bitmap and keep the old
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.cardLayout.setBackground(drawable);
        }
    }

    /**
     * A failed load leaves the card unchanged.
     */
    @Override
    public void A(Drawable errorDrawable) {
    }
}
