package com.wellatro.adsdk.utils;

/**
 * Text sizes in sp; the SDK has no font scale setting of its own, so sizes stay as given.
 */
public class FontUtil {

    public static float getScaleTextSize(float size) {
        return size;
    }
}
