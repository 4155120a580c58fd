package com.wellatro.adsdk.utils;

import android.content.Context;

import java.io.File;

/**
 * Cache folders of the SDK under the app's cache dir.
 */
public class StorageUtil {

    public static String getInternalCacheBasePath() {
        Context context = ContextUtil.getApplicationContext();
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }

    public static String getImageCachePath() {
        File dir = new File(getInternalCacheBasePath() + "image");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * MD5 of the url, with the size and suffix appended when given.
     */
    public static String getImageDigestName(String url, int size, String suffix) {
        String name = EncryptUtil.getMD5_32(url);
        if (size > 0) {
            name += "_" + size;
        }
        if (suffix != null) {
            name += suffix;
        }
        return name;
    }
}
