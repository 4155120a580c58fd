/*
 * Follows the same compression flow as DraftBitmapLoader, with two differences: a null bitmap
 * clears the owner's imageDraft, and the view tag is set after the bitmap is handled, not before.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;
import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest;

class DraftBitmapLoaderFallback extends ImageRequest.ImageCallback {

    final ImageDraftImpl draftImage;
    final ImagePickerHelper owner;

    DraftBitmapLoaderFallback(ImagePickerHelper owner, ImageDraftImpl draftImage) {
        this.owner = owner;
        this.draftImage = draftImage;
    }

    @Override
    public void onTaskFinished(ImageRequest imageRequest, Bitmap bitmap) {
        if (bitmap == null) {
            // A failed load gives no bitmap, so the draft reference is dropped and setBitmap is
            // not called on this path.
            owner.imageDraft = null;
        } else {
            if (owner.compress) {
                Bitmap result = BitmapDecoder.compressBitmap(bitmap);
                if (result == null) {
                    ToastUtils.showToast(owner.activity, "图片转换失败,使用未转换图片");
                    result = bitmap;
                } else if (result != bitmap) {
                    // Recycle only a distinct result; recycling the instance that was returned
                    // would hand setBitmap an unusable bitmap.
                    bitmap.recycle();
                }
                owner.setBitmap(result);
            }
        }
        owner.imageView.setTag(draftImage);
    }
}
