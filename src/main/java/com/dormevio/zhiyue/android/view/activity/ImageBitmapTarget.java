/*
 * Glide target for one upload thumbnail. A loaded bitmap is set on its image view. A failed load
 * removes the matching draft from the owner's selection, reports the new count and tells the user
 * the source data is no longer valid.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

class ImageBitmapTarget extends SimpleTarget<Bitmap> {

    final HorizontalImageUploadController owner;
    final RoundImageView imageView;
    final ImageDraftImpl imageDraft;

    ImageBitmapTarget(HorizontalImageUploadController owner, RoundImageView imageView, ImageDraftImpl imageDraft) {
        this.owner = owner;
        this.imageView = imageView;
        this.imageDraft = imageDraft;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        this.imageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // The index is looked up at failure time from the current list; -1 means the draft is
        // already gone, and then only the toast is shown.
        int index = owner.indexOfImage(imageDraft);
        if (index != -1) {
            // Only selectedImageInfos changes here; this method does not touch postShows.
            owner.selectedImageInfos.remove(index);
            if (owner.countListener != null) {
                owner.countListener.onCountChanged(owner.position, owner.selectedImageInfos.size());
            }
        }
        ToastUtils.showToast(owner.activity, "图片原始数据失效");
    }

    /**
     * Nothing is reset on clear, so the view keeps the last bitmap it was given.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
