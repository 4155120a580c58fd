/*
 * Glide bitmap target that checks the loaded bitmap's memory size and either hands it back to the
 * owning ImageLoader for sized display or shows a placeholder resource.
 */
package com.dormevio.zhiyue.android.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.solrinix.zhiyue.ImageSize;
import com.bumptech.glide.request.transition.Transition;
import com.dormevio.zhiyue.android.api.image.BitmapTarget;

class ImageLoadTarget extends BitmapTarget {
    final ImageView imageView;
    final String url;
    final int width;
    final int height;
    final cn.solrinix.zhiyue.ImageSize placeholder;

    ImageLoadTarget(ImageLoader owner, ImageView imageView, String url, int width, int height, ImageSize placeholder) {
        this.owner = owner;
        this.imageView = imageView;
        this.url = url;
        this.width = width;
        this.height = height;
        this.placeholder = placeholder;
    }

    final ImageLoader owner;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A null bitmap leaves the image view unchanged.
        if (resource==null) {
            return;
        }
        // 图片不超过1KB视为加载失败，改用占位图
        int imgSize=resource.getAllocationByteCount()/1024;
        // Integer division: 2047 bytes gives 1 and falls to the placeholder, while 2048 gives 2
        // and goes to displayImageSizedCore.
        if (imgSize>1) {
            owner.displayImageSizedCore(imageView, url, width, height, null, placeholder);
        } else if (placeholder != null) {
            imageView.setImageResource(placeholder.width);
        }
    }
}
