/*
 * Removes a global-layout listener through the view tree observer the view holds at call time.
 */
package com.wellatro.adsdk.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public class CompatUtils {

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
