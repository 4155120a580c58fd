/*
 * Glide transformation that rotates each decoded bitmap by a fixed angle. Its cache key, hashCode
 * and equals are all derived from that angle, so Glide can reuse cached results for equal
 * rotations.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * glide 图片旋转
 */

public class RotationTransformation extends BitmapTransformation {

    private float degrees = 0f;
    private String ID = "RotateTransformation";

    public RotationTransformation(Context context, float degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The output size follows the rotation, not outWidth and outHeight: a 400x300 source
        // turned 90 degrees comes back as 300x400. Passing true asks for filtered sampling.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source
                .getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For 90f the key text is "RotateTransformation_90.0".
        messageDigest.update((ID + "_" + degrees).getBytes());
    }

    @Override
    public int hashCode() {
        return (ID + degrees).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RotationTransformation) {
            RotationTransformation other = (RotationTransformation) o;
            return this.degrees == other.degrees;
        }
        return false;
    }

}
