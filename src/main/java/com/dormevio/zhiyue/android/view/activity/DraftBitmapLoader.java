/*
 * Image-load callback that tags the owner's image view with its draft and, when the owner asks for
 * compression, gives the owner a compressed copy of the loaded bitmap.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;
import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest;

class DraftBitmapLoader extends ImageRequest.ImageCallback {

    final ImageDraftImpl draftImage;
    final ImagePickerHelper owner;

    DraftBitmapLoader(ImagePickerHelper owner, ImageDraftImpl draftImage) {
        this.owner = owner;
        this.draftImage = draftImage;
    }

    @Override
    public void onTaskFinished(ImageRequest imageRequest, Bitmap bitmap) {
        owner.imageView.setTag(draftImage);
        if (owner.compress) {
            Bitmap result = BitmapDecoder.compressBitmap(bitmap);
            // When compression returns null, a toast is shown and the original bitmap is kept. The
            // original is recycled only when a distinct bitmap comes back, because recycling the
            // returned instance would break it.
            if (result == null) {
                ToastUtils.showToast(owner.activity, "图片转换失败,使用未转换图片");
                result = bitmap;
            } else if (result != bitmap) {
                bitmap.recycle();
            }
            owner.setBitmap(result);
        }
    }
}
