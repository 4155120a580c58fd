/*
 * Downloads one image, decodes it into a bitmap stored on the owning SaveImageJsApi, saves it with
 * ImageSaver, and posts a SaveImageResultRunnable to the UI thread so the page's callback hears
 * the outcome. SaveImageJsApi.doJsApi runs it on a new Thread. The owner's bitmap field is shared
 * state that each download overwrites.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.ImageSaver;
import com.dormevio.zhiyue.android.utils.Logger;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@NBSInstrumented
class ImageDownloadTask implements Runnable {
    /**
     * Name of the JavaScript function that SaveImageResultRunnable calls back. It is null when the
     * page sent no "callback" parameter.
     */
    final String callbackName;
    final String imageUrl;
    final SaveImageJsApi owner;

    ImageDownloadTask(SaveImageJsApi saveImageJsApi, String imageUrl, String callbackName) {
        this.owner = saveImageJsApi;
        this.imageUrl = imageUrl;
        this.callbackName = callbackName;
    }

    public void run() {
        URL url = null;
        try {
            url = new URL(this.imageUrl);
            Logger.debug("SaveImageJsApi", "imageurl=" + url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL ends the task here, and no callback reaches the page.
            return;
        }
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            Logger.debug("SaveImageJsApi", "conn=" + httpURLConnection);
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            owner.bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream);
            Logger.debug("SaveImageJsApi", "bitmap=" + owner.bitmap);
            // The boolean from saveImage goes to the UI thread, where true becomes "0" and false
            // becomes "-1" for the page.
            boolean saveImage = ImageSaver.saveImage(owner.activity, owner.bitmap);
            // A WebView may only be touched on the UI thread, so the JavaScript callback is posted
            // there instead of running on this worker thread.
            owner.activity.runOnUiThread(new SaveImageResultRunnable(this, saveImage));
            inputStream.close();
        } catch (IOException e) {
            // An IOException while connecting or reading skips the UI callback, so the page gets
            // no reply.
            e.printStackTrace();
        }
    }
}
