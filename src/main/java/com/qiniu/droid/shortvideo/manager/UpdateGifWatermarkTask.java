/*
 * Runnable that rebuilds the renderer for one animated watermark that is already in the manager's
 * map, using its setting and the current video size. A setting that is not in the map is not
 * added.
 */
package com.qiniu.droid.shortvideo.manager;

import com.qiniu.droid.shortvideo.watermark.GifWatermarkRenderer;
import com.qiniu.pili.droid.shortvideo.PLGifWatermarkSetting;

class UpdateGifWatermarkTask implements Runnable {
    private final VideoFilterManager manager;
    private final PLGifWatermarkSetting gifSetting;

    UpdateGifWatermarkTask(VideoFilterManager videoFilterManager, PLGifWatermarkSetting watermarkSetting) {
        this.manager = videoFilterManager;
        this.gifSetting = watermarkSetting;
    }

    @Override
    public void run() {
        if (manager.gifWatermarks != null && manager.gifWatermarks.containsKey(gifSetting)) {
            GifWatermarkRenderer renderer = manager.gifWatermarks.remove(gifSetting);
            if (renderer != null) {
                renderer.release();
            }
            // The new renderer is built from the same setting object. It goes back under the same
            // key after the old renderer has been released.
            renderer = new GifWatermarkRenderer(gifSetting);
            renderer.setSize(manager.videoWidth, manager.videoHeight);
            renderer.setup();
            manager.gifWatermarks.put(gifSetting, renderer);
        }
    }
}
