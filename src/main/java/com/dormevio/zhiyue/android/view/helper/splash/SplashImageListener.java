/*
 * Receives the outcome of the splash image load. On success it saves the splash name, size, time
 * and link from the AppResource into user settings and then announces the splash name; on failure
 * it reports the error message.
 */
package com.dormevio.zhiyue.android.view.helper.splash;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppResource;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

final class SplashImageListener implements RequestListener {
    final SplashAdUtils.SplashAdListener listener;
    final ZhiyueApplication application;
    final AppResource resource;

    SplashImageListener(SplashAdUtils.SplashAdListener listener, ZhiyueApplication application, AppResource resource) {
        this.listener = listener;
        this.application = application;
        this.resource = resource;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The Glide parameter named resource shadows the field; it is cast to Bitmap here, and
        // handleSplashResource then uses the AppResource field under the same name.
        Bitmap bitmap = (Bitmap) resource;
        return handleSplashResource(bitmap, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        if (listener != null) {
            listener.onFailed(e != null ? e.getMessage() : "");
        }
        Logger.errorWithThrowable("SplashAdUtils", "downloadSplash loadImageAsBitmap onException", e);
        // Returning false leaves Glide to carry on its normal failure handling for the target.
        return false;
    }

    public boolean handleSplashResource(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource){
        try {
            Logger.debug("SplashAdUtils", "downloadSplash onResourceReady");

            // 保存下载好的启动页信息
            application.getUserSettings().saveSplashConfig(
                    resource.getSplash(),
                    resource.getSplashWidth(),
                    resource.getSplashHeight(),
                    resource.getSplashTime());

            // A present link is stored as JSON; without one the stored link is cleared so an older
            // link does not stay attached to the new splash.
            if (resource.getSplashLink() != null) {
                application.getUserSettings().setSplashLink(JsonWriter.toJson(resource.getSplashLink()));
            } else {
                application.getUserSettings().setSplashLink("");
            }

            // Reached only after both settings writes succeed; an exception in them is swallowed
            // and the listener hears nothing.
            if (listener != null) {
                listener.onSplashReady(resource.getSplash());
            }

        } catch (final Exception e) {
        }

        // Returning false lets Glide still deliver the bitmap to its target.
        return false;
    }
}
