/*
 * Glide bitmap transformation that bindImageView adds for video drafts after the rotation, drawing
 * the video-open icon over the frame.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.VideoFrameUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

class VideoThumbnailTransform extends BitmapTransformation {
    final PostArticleImageUploader controller;


    VideoThumbnailTransform(PostArticleImageUploader controller) {
        super();
        this.controller = controller;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return VideoFrameUtils.overlayIcon(controller.activity, toTransform, R.drawable.icon_video_open, 400, 400,
                controller.iconSize, controller.iconSize);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update("PostArticleImagesUploadController2131166552".getBytes());
    }

    @Override
    public int hashCode() {
        return "PostArticleImagesUploadController2131166552".hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
