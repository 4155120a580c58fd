/*
 * Glide bitmap target made per cell by BaseImageUploadController.loadImage, tying one ImageView
 * and its draft to the controller's shared list. Success only sets the bitmap; clearing does
 * nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ToastUtils;

/**
 * Puts a loaded bitmap into one thumbnail view. A failed load drops the draft from the selection
 * instead and shows a toast.
 */
class ImageViewTarget extends CustomTarget<Bitmap> {

    final BaseImageUploadController controller;

    final ImageView imageView;

    final ImageDraftImpl imageDraft;

    ImageViewTarget(BaseImageUploadController controller, ImageView imageView,
                    ImageDraftImpl imageDraft) {
        this.controller = controller;
        this.imageView = imageView;
        this.imageDraft = imageDraft;
    }

    @Override
    public void onResourceReady(Bitmap bm, Transition<? super Bitmap> transition) {
        // The bitmap arrives already rotated and, for videos, overlaid.
        imageView.setImageBitmap(bm);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // 删除无效的图片地址
        int i = controller.indexOfImage(imageDraft);
        if (i != -1) {
            controller.selectedImageInfos.remove(i);
        }
        // Fires even when nothing was removed.
        if (controller.countListener != null) {
            controller.countListener.onCountChanged(controller.position,
                    controller.selectedImageInfos.size());
        }
        ToastUtils.showToast(controller.activity, "图片原始数据失效");
    }
}
