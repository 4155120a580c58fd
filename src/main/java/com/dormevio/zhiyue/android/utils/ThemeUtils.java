package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resources of the app's theme: a resource "name" has its themed form "name__district" (colours such as
 * iOS7_d__district); a resource without a themed form stands for itself.
 */
public class ThemeUtils {

    private static final String THEME_SUFFIX = "__district";

    public static int resolveThemeRes(Context context, int resId) {
        Resources resources = context.getResources();
        try {
            int themed = resources.getIdentifier(resources.getResourceEntryName(resId) + THEME_SUFFIX,
                    resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
            return themed != 0 ? themed : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
