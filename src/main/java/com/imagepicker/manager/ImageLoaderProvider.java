/*
 * Singleton that hands out one ImageLoader, whose display passes the path to Glide with the
 * request tied to the ImageView's context.
 */
package com.imagepicker.manager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The loader that shows local images and video frames in the picker's views (Glide).
 */
public class ImageLoaderProvider {

    private static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    private final ImageLoader loader = new ImageLoader() {
        @Override
        public void display(ImageView imageView, String path) {
            // Wrapping the path in a File makes Glide read it from local storage.
            Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
        }
    };

    private ImageLoaderProvider() {
    }

    public static ImageLoaderProvider getInstance() {
        return INSTANCE;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public interface ImageLoader {

        void display(ImageView imageView, String path);
    }
}
