/*
 * Static helpers for the edit screen: screen size and dp-to-pixel conversion from the display
 * metrics, whole-second time labels and short toasts.
 */
package com.wellatro.yac.ftvideoclip.videoedit.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.widget.Toast;

public final class Utils {

    private Utils() {
    }

    /**
     * Screen width and height in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28, not 27.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Milliseconds as whole seconds, rounded: 15400 gives "15s".
     */
    public static String formatTime(long millSeconds) {
        return (millSeconds + 500) / 1000 + "s";
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
