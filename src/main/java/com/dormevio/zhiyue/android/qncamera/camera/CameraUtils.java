package com.dormevio.zhiyue.android.qncamera.camera;

import android.content.Context;

/**
 * Screen size for placing the camera and floating views.
 */
public class CameraUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
