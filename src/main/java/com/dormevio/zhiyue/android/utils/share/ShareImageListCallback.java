/*
 * Once an image file loads, wraps its path in a one-element list and stores the list in the Bundle
 * under "imageUrl" as a string array list. The Bundle is then passed to owner.sendQzoneShare.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

class ShareImageListCallback implements com.dormevio.zhiyue.android.utils.image.ImageWorker.FileLoadCallback {
    final ShareAction owner;
    final Bundle args;
    ShareImageListCallback(ShareAction shareAction, Bundle bundle) {
        owner = shareAction;
        args = bundle;
    }

    @Override
    public void onImageFileLoaded(boolean success, String uri, File file) {
        if (success) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(file.getPath());
            // This writes into the Bundle given at construction, so the caller's Bundle changes
            // too. A failed load leaves it untouched and only shows a toast.
            args.putStringArrayList("imageUrl", imageUrls);
            owner.sendQzoneShare(owner.qqShareHelper, args);
        } else {
            ToastUtils.showToast(owner.context, R.string.error_load_image_fail);
        }
    }
}
