/*
 * Glide transformation for video thumbnails that passes the frame to VideoFrameUtils.overlayIcon
 * with the iv_video_open drawable and the fixed sizes 300, 300, 80 and 80, using the owning
 * preview's activity. The pool and the requested output size are not used.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.VideoFrameUtils;

import java.security.MessageDigest;

class VideoFrameTransformation extends BitmapTransformation {


    final ForumArticlePreview.ImageListAdapter adapter;

    VideoFrameTransformation(ForumArticlePreview.ImageListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return VideoFrameUtils.overlayIcon(adapter.owner.activity, toTransform, R.drawable.iv_video_open,
                300, 300, 80, 80);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key and hashCode both come from the same fixed string, so thumbnails
        // cached with this transformation share one key suffix.
        messageDigest.update("ForumPreview2131166808".getBytes());
    }

    @Override
    public int hashCode() {
        return "ForumPreview2131166808".hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality holds only for the same instance, even though all instances return the same
        // hash.
        return this == obj;
    }
}
