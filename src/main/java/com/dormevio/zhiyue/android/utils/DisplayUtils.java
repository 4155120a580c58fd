/*
 * Converts dp and sp to pixels and reads screen and status bar sizes. The static fields come from
 * the system resources once, when the class loads. The methods read the metrics of the context
 * they are given on each call.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size and dp/sp to pixel conversion.
 */
public class DisplayUtils {
    /** Screen width and height in pixels. */
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * These are not updated later, so they keep the values from class loading after a rotation or
     * configuration change.
     */
    public static int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5+0.5=28.
        return (int) (dp * density + 0.5F);
    }

    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so the same sp value can give more
        // pixels than dp2px would.
        return (int) (sp * scaledDensity + 0.5F);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * With real set, the whole display including system decorations; else the area the app gets.
     */
    public static int getScreenWidth(Context context, boolean real) {
        if (!real) {
            return getScreenWidth(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics fills in the full display size, including areas taken by system bars,
        // unlike the resource metrics used when real is false.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is looked up by name among the platform's dimension resources. A
        // missing resource gives id 0 and a height of 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
