/*
 * Glide listener for a freshly downloaded splash image described by an AppResource: once the
 * bitmap is ready it persists the splash settings and link, marks the splash as updated and shows
 * it; a load failure does nothing here.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dormevio.zhiyue.android.api.model.meta.AppResource;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

class SplashImageLoadListener implements RequestListener {

    final SplashActivityBase activity;
    final AppResource resource;

    SplashImageLoadListener(SplashActivityBase activity, AppResource resource) {
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The untyped Glide callback is narrowed to a Bitmap, so the request must load bitmaps or
        // this cast throws.
        return onSplashResourceReady((Bitmap) resource, model, target,dataSource,isFirstResource);
    }

    public boolean onSplashResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Saving URL, width, height and display time before the try keeps this config even if
        // storing the link or showing the splash fails later.
        activity.app.getUserSettings().
                saveSplashConfig(this.resource.getSplash(),
                        this.resource.getSplashWidth(),
                        this.resource.getSplashHeight(),
                        this.resource.getSplashTime());
        try {
            if(this.resource.getSplashLink() != null){
                activity.app.getUserSettings().setSplashLink(JsonWriter.toJson(this.resource.getSplashLink()));
            } else {
                // An empty string clears a link left from an earlier splash, which
                // SplashAdLinkQuery then skips.
                activity.app.getUserSettings().setSplashLink("");
            }
            activity.splashUpdated = true;
            activity.showSplash(this.resource.getSplash(), true);
        } catch (Exception e) {
            // Any failure while storing the link or showing the splash goes to onSplashFailed
            // instead of propagating to Glide.
            activity.onSplashFailed();
        }
        // Returning false lets Glide still deliver the image to its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
