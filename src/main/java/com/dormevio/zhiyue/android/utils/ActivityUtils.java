/*
 * Finds the Activity behind a Context by following its base contexts.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {

    /**
     * The Activity behind a context, unwrapping ContextWrappers; null if there is none.
     */
    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // A context that is neither an Activity nor a wrapper has no base to follow, so the
            // walk stops there.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            // Goes one layer inward; for example, a ContextThemeWrapper around an Activity yields
            // the Activity on the next pass.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
