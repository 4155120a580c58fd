/*
 * Builds a new ARGB bitmap of width by height, draws the frame stretched over all of it, then
 * draws the drawable iconRes centred on top and returns the new bitmap; the frame itself is left
 * untouched.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Video thumbnails: the frame scaled to the thumbnail size with the play icon drawn in its middle.
 */
public class VideoFrameUtils {

    public static Bitmap overlayIcon(Context context, Bitmap frame, int iconRes, int width, int height, int iconWidth,
                                     int iconHeight) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(frame, null, new Rect(0, 0, width, height), null);
        Drawable icon = context.getResources().getDrawable(iconRes);
        // Centres the icon: a 200-wide thumbnail with a 48-wide icon gives left (200-48)/2 = 76,
        // and integer division rounds an odd gap down.
        int left = (width - iconWidth) / 2;
        int top = (height - iconHeight) / 2;
        icon.setBounds(left, top, left + iconWidth, top + iconHeight);
        icon.draw(canvas);
        return result;
    }
}
