package com.wellatro.adsdk.helper;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.adsdk.utils.DensityUtil;

/**
 * Sizes of the ad video views.
 */
public class LayoutParamsHelper {

    /**
     * The video fills the screen width divided by columns, at 16:9.
     */
    public static void resetVideoParams(View videoView, int columns, int viewType) {
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = DensityUtil.getScreenWidth() / Math.max(columns, 1);
        params.height = params.width * 9 / 16;
        videoView.setLayoutParams(params);
    }
}
