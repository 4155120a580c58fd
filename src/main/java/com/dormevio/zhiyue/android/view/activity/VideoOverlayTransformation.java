/*
 * Glide bitmap transformation that HorizontalImageUploadController applies to video drafts; it
 * draws the video play icon over the thumbnail, inset by the owner's thumbnail padding. The cache
 * key and hash both come from the owner's TAG plus a fixed suffix, so every instance built from
 * the same TAG produces the same disk-cache key.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.VideoFrameUtils;

import java.security.MessageDigest;

class VideoOverlayTransformation extends BitmapTransformation {
    final HorizontalImageUploadController owner;

    VideoOverlayTransformation(HorizontalImageUploadController owner) {
        this.owner = owner;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output is always 200 by 200, matching the override in loadImage; the requested
        // outWidth and outHeight are not used.
        return VideoFrameUtils.overlayIcon(owner.activity, toTransform, R.drawable.iv_video_open, 200, 200,
                owner.thumbPadding,
                owner.thumbPadding);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // The key string ties disk-cache entries to this overlay; hashCode hashes the same string,
        // so the two stay in step.
        digest.update((owner.TAG + "2131166808").getBytes());
    }

    @Override
    public int hashCode() {
        return (owner.TAG + "2131166808").hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
