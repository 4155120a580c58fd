/*
 * Loads the welcome image off the main thread into fields of the splash activity, preferring the
 * raw/bg_welcome asset as a GifDrawable, then a decoded bitmap of the same asset, then the
 * bg_welcome drawable. Once the fields are set, it sends message 1 to the activity's handler.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

@NBSInstrumented
class WelcomeImageLoadThread extends Thread {

    final SplashActivityBase activity;

    WelcomeImageLoadThread(SplashActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Any earlier GIF is recycled before it is replaced so its memory is released.
            if (activity.welcomeGif != null && !activity.welcomeGif.isRecycled()) {
                activity.welcomeGif.recycle();
            }
            activity.welcomeGif = new GifDrawable(activity.getAssets(), "raw/bg_welcome");
        } catch (Throwable tr) {
            // Catching Throwable also covers errors, not only exceptions; either way the GIF is
            // cleared so the bitmap fallback runs.
            activity.welcomeGif = null;
        }

        // fall back to a static image when the animated one can't be loaded
        if (activity.welcomeGif == null) {
            if (activity.welcomeBitmap != null && !activity.welcomeBitmap.isRecycled())
                activity.welcomeBitmap.recycle();

            InputStream in = null;
            Bitmap bm = null;
            try {
                in = activity.getAssets().open("raw/bg_welcome");
                bm = BitmapDecoder.decodeStream(in);
            } catch (Exception e) {
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }

            // If the asset is missing or cannot be decoded, the packaged drawable is decoded
            // instead; the stream is closed in either case.
            if (bm == null) {
                bm = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.bg_welcome);
            }

            activity.welcomeBitmap = bm;
        }

        activity.handler.sendEmptyMessage(1);
    }

}
