/*
 * Glide target that gets the loaded share image as a bitmap. It saves the bitmap to the app cache
 * through ShareCallbacks.saveBitmap and passes the local file to the QQ share API in a Bundle. A
 * true qzone flag adds a cflag entry of 1 to the same request, and the result comes back through a
 * QQShareListener that holds this target.
 */
package com.dormevio.zhiyue.android.utils.share;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.R;

class QQImageTarget extends CustomTarget<Bitmap> {

    final ShareCallbacks helper;
    final boolean qzone;

    QQImageTarget(ShareCallbacks helper, boolean qzone) {
        this.helper = helper;
        this.qzone = qzone;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        try {
            // The fixed file name means each share overwrites the image cached by the one before.
            String path = helper.saveBitmap("shareImage.jpg", resource);
            // An empty path sends nothing and fires no callback.
            if (!TextUtils.isEmpty(path)) {
                final Bundle bundle = new Bundle();
                bundle.putString("imageLocalUrl", path);
                bundle.putString("appName",
                        helper.context.getString(R.string.app_name));
                bundle.putInt("req_type", 5);
                if (qzone) {
                    bundle.putInt("cflag", 1);
                }

                // The context is cast to Activity, so any other context throws; the catch below
                // only prints the trace.
                helper.qqApi.shareToQQ((Activity) helper.context, bundle,
                        new QQShareListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing here holds the bitmap, so a cleared load needs no cleanup.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

}
