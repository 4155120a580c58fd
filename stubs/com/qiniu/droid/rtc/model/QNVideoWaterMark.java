// Stand-in for the Qiniu RTC SDK: a watermark image on the published video (position, relative size, alpha).
package com.qiniu.droid.rtc.model;

import android.graphics.Bitmap;

public class QNVideoWaterMark {
    private final Bitmap image;
    private float waterMarkX;
    private float waterMarkY;
    private float relativeSize = 1f;
    private int alpha = 255;

    public QNVideoWaterMark(Bitmap image) {
        this.image = image;
    }

    public boolean isValidate() {
        return image != null && !image.isRecycled();
    }

    public int getImageWidth() {
        return image.getWidth();
    }

    public int getImageHeight() {
        return image.getHeight();
    }

    public float getWaterMarkX() {
        return waterMarkX;
    }

    public float getWaterMarkY() {
        return waterMarkY;
    }

    public float getWaterMarkRelativeSize() {
        return relativeSize;
    }

    public int getAlpha() {
        return alpha;
    }

    /** The image scaled to the given size. */
    public Bitmap getWatermarkBitmap(int width, int height) {
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
