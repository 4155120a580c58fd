/*
 * Runnable that swaps the manager's whole set of animated watermarks. Every existing renderer is
 * released and the map emptied, then one renderer per given setting is built at the current video
 * size, set up and stored under that setting.
 */
package com.qiniu.droid.shortvideo.manager;

import com.qiniu.droid.shortvideo.watermark.GifWatermarkRenderer;
import com.qiniu.pili.droid.shortvideo.PLGifWatermarkSetting;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class ReplaceGifWatermarksTask implements Runnable {
    private final VideoFilterManager manager;
    private final Set<PLGifWatermarkSetting> settings;

    ReplaceGifWatermarksTask(VideoFilterManager videoFilterManager, Set<PLGifWatermarkSetting> set) {
        this.manager = videoFilterManager;
        this.settings = set;
    }

    @Override
    public void run() {
        if (manager.gifWatermarks == null) {                                     //gifwatermark未初始化的时候，需要先初始化一下
            manager.gifWatermarks = new ConcurrentHashMap<>();
        }

        // Renderers are released before the clear, because once the map is emptied they can no
        // longer be reached to free them.
        for (GifWatermarkRenderer old : manager.gifWatermarks.values()) {
            old.release();
        }
        manager.gifWatermarks.clear();

        // An empty set leaves the map empty. A null set throws here, after the old renderers are
        // already gone.
        for (PLGifWatermarkSetting setting : settings) {
            GifWatermarkRenderer renderer = new GifWatermarkRenderer(setting);
            renderer.setSize(manager.videoWidth, manager.videoHeight);
            renderer.setup();
            manager.gifWatermarks.put(setting, renderer);
        }
    }
}
