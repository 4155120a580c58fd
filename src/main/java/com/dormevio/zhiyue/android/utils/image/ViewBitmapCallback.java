/*
 * Puts a finished bitmap into one ImageView after running it through
 * BitmapDecoder.transformBitmap; a null bitmap leaves the view unchanged.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest;
import com.dormevio.zhiyue.android.utils.image.ImageWorker.ImageRequest.ImageCallback;

class ViewBitmapCallback extends ImageCallback {

    final ImageTaskManager manager;
    final ImageView imageView;

    ViewBitmapCallback(ImageTaskManager manager, ImageView imageView) {
        this.manager = manager;
        this.imageView = imageView;
    }

    @Override
    public void onTaskFinished(ImageRequest image, Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap roundedCornerBitmap = BitmapDecoder.transformBitmap(bitmap);
            if (roundedCornerBitmap != null) {
                imageView.setImageBitmap(roundedCornerBitmap);
                // Recycled only after the view holds the transformed copy; if the transform
                // returns null, the original is shown and kept.
                bitmap.recycle();
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
