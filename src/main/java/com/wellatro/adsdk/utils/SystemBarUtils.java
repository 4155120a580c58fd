/*
 * Switches an activity window between full-screen video mode and normal bars, using both the
 * window fullscreen flag and decor-view system UI flags.
 */
package com.wellatro.adsdk.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class SystemBarUtils {

    /**
     * Full screen for video; immersive keeps the bars hidden after a swipe.
     */
    public static void hideStatusBarAndNavigationBar(Activity activity, boolean immersive) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // This replaces all earlier system UI flags of the decor view rather than adding to them.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static void showStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // VISIBLE is zero, so this clears every UI flag the hide call set.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
