/*
 * Keeps the display metrics of the context given to init and answers dp conversion, screen size
 * and density from them; reads before init come from a freshly constructed DisplayMetrics.
 */
package com.wellatro.adsdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics read at init.
 */
public class DensityUtil {
    private static DisplayMetrics sMetrics = new DisplayMetrics();

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, cast to 28.
        return (int) (dp * sMetrics.density + 0.5f);
    }

    public static int getScreenWidth() {
        return sMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        return sMetrics.heightPixels;
    }

    public static float getDensity() {
        return sMetrics.density;
    }

    public static float getScaledDensity() {
        return sMetrics.scaledDensity;
    }

    public static int getDpi() {
        return sMetrics.densityDpi;
    }
}
