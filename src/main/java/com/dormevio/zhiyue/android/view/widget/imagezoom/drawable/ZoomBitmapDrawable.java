package com.dormevio.zhiyue.android.view.widget.imagezoom.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The bitmap drawable that the zoomable image view shows; recycling reads its bitmap.
 */
public class ZoomBitmapDrawable extends BitmapDrawable {

    public ZoomBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
