/*
 * TextureView for video that catches exceptions thrown while the framework destroys its hardware
 * resources or detaches it from the window, so they do not propagate. The first case prints the
 * stack trace and the second is swallowed silently.
 */
package com.wellatro.adsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class VideoTextureView extends TextureView {


    public VideoTextureView(Context context) {
        super(context);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void destroyHardwareResources() {
        try {
            super.destroyHardwareResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {

        }

    }
}
