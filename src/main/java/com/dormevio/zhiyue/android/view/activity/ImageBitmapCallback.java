/*
 * Handles one finished ImageWorker request for a draft owned by an ImageSelector. A null bitmap
 * drops the draft and tells the selection listener; otherwise, when compression is on, the
 * compressed bitmap is shown in videoImageView.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;

class ImageBitmapCallback extends ImageWorker.ImageRequest.ImageCallback {
    final ImageSelector controller;

    final ImageDraftImpl imageDraft;

    ImageBitmapCallback(ImageSelector controller, ImageDraftImpl imageDraft) {
        this.controller = controller;
        this.imageDraft = imageDraft;
    }

    @Override
    public void onTaskFinished(ImageWorker.ImageRequest request, Bitmap bm) {
        if (bm == null) {
            // indexOfDraft is only a presence check; the removal itself goes by equals.
            if (controller.indexOfDraft(imageDraft) != -1) {
                controller.selectedImageInfos.remove(imageDraft);
            }
            controller.refreshLayout();
            if (controller.selectionListener != null)
                controller.selectionListener.onSelectionChanged(controller.maxImageCount, controller.selectedImageInfos.size());
        } else if (controller.compressImages) {
            // A new bitmap from compressBitmap lets the original be recycled; a null result falls
            // back to the original with a toast.
            Bitmap converted = BitmapDecoder.compressBitmap(bm);
            if (converted != null) {
                if (converted != bm) {
                    bm.recycle();
                } else {
                    converted = bm;
                }
            } else {
                ToastUtils.showToast(controller.activity, "图片转换失败,使用未转换图片");
                converted = bm;
            }
            controller.videoImageView.setImageBitmap(converted);
        }
        // Runs on both branches, so the item view is tagged even after a failed load.
        controller.videoItemView.setTag(imageDraft);
    }
}
