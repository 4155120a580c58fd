package com.wellatro.adsdk.helper;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Sets up the image loader (Glide) with the application context at SDK start.
 */
public class ImageDownloaderConfig {

    public static void init(Context context) {
        Glide.get(context.getApplicationContext());
    }
}
