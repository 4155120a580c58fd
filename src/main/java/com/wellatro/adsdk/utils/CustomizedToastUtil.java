package com.wellatro.adsdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Prompts from string resources, shown with the application context that ContextUtil holds.
 */
public class CustomizedToastUtil {
    private static Context sContext;

    public static void init() {
        sContext = ContextUtil.getApplicationContext();
    }

    public static void showPrompt(int resId, boolean longDuration) {
        if (sContext != null) {
            Toast.makeText(sContext, resId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
