/*
 * Reads the current display metrics from the context's resources and returns the screen size,
 * either in pixels or divided by the density to give dp.
 */
package com.wellatro.ads.helper;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and in dp.
 */
public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Float division keeps fractions: 1080 px at density 3.0 gives 360 dp, and at density
        // 2.625 gives about 411.43 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }
}
