package com.dormevio.zhiyue.android.view.widget.imageloader;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import okhttp3.OkHttpClient;

/**
 * Glide loads its URLs through the app's OkHttp client (with the progress interceptor), by Glide's OkHttp
 * integration.
 */
public class OkHttpLoaders {

    public static class OkHttpStreamFactory extends OkHttpUrlLoader.Factory {
        public OkHttpStreamFactory(OkHttpClient client) {
            super(client);
        }
    }
}
