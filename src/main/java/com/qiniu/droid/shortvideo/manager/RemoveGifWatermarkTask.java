/*
 * Runnable that takes the renderer for one animated watermark setting out of the manager's map and
 * releases it. A null map or a setting not in the map leaves everything unchanged.
 */
package com.qiniu.droid.shortvideo.manager;

import com.qiniu.droid.shortvideo.watermark.GifWatermarkRenderer;
import com.qiniu.pili.droid.shortvideo.PLGifWatermarkSetting;

class RemoveGifWatermarkTask implements Runnable {
    private final VideoFilterManager manager;
    private final PLGifWatermarkSetting gifSetting;

    RemoveGifWatermarkTask(VideoFilterManager videoFilterManager, PLGifWatermarkSetting watermarkSetting) {
        this.manager = videoFilterManager;
        this.gifSetting = watermarkSetting;
    }

    @Override
    public void run() {
        if (manager.gifWatermarks != null && manager.gifWatermarks.containsKey(gifSetting)) {
            // The renderer returned by remove is the one released, so after this it can no longer
            // be reached through the map.
            GifWatermarkRenderer renderer = manager.gifWatermarks.remove(gifSetting);
            if (renderer != null) {
                renderer.release();
            }
        }
    }
}
