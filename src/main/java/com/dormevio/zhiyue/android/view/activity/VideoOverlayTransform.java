/*
 * Glide bitmap transformation that draws the play icon over video thumbnails at a fixed 200 by 200
 * size, offset by the controller's thumbPadding on both axes. The disk cache key and hash code
 * both come from one fixed string, while equals is left to the superclass.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.VideoFrameUtils;

import java.security.MessageDigest;

class VideoOverlayTransform extends BitmapTransformation {
    final BaseImageUploadController controller;

    VideoOverlayTransform(BaseImageUploadController controller) {
        this.controller = controller;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Ignores outWidth and outHeight and uses 200 by 200, the size loadImage overrides its
        // request to.
        Bitmap write = VideoFrameUtils.overlayIcon(controller.activity,
                toTransform, R.drawable.iv_video_open, 200, 200, controller.thumbPadding,
                controller.thumbPadding);
        return write;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // A fixed key, so the cached result does not change with thumbPadding.
        String s = "ImagesUploadController2131166808";
        messageDigest.update(s.getBytes());
    }

    @Override
    public int hashCode() {
        String s = "ImagesUploadController2131166808";
        return s.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
