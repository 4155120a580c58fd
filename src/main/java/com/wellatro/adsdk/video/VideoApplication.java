package com.wellatro.adsdk.video;

import android.content.Context;

/**
 * The context of the video module, set by VideoManager.init.
 */
public class VideoApplication {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
