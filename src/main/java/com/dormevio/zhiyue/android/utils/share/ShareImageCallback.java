/*
 * Waits for an image file to load, then stores the file's local path in the Bundle under
 * "imageUrl" as a single string. It then hands that Bundle to owner.sendQqShare.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;

import java.io.File;

class ShareImageCallback implements ImageWorker.FileLoadCallback {
    final ShareAction owner;
    final Bundle args;

    ShareImageCallback(ShareAction shareAction, Bundle bundle) {
        owner = shareAction;
        args = bundle;
    }

    @Override
    public void onImageFileLoaded(boolean success, String uri, File file) {
        // When the load fails, only a toast is shown and the share is never sent.
        if (success) {
            args.putString("imageUrl", file.getPath());
            owner.sendQqShare(owner.qqShareHelper, args);
        } else {
            ToastUtils.showToast(owner.context, R.string.error_load_image_fail);
        }
    }
}
