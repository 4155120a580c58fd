/*
 * Runnable that adds one animated watermark renderer to the manager's shared map, keyed by its
 * setting, creating the map on first use. The renderer is sized to the manager's current video
 * width and height before setup.
 */
package com.qiniu.droid.shortvideo.manager;

import com.qiniu.droid.shortvideo.watermark.GifWatermarkRenderer;
import com.qiniu.pili.droid.shortvideo.PLGifWatermarkSetting;

import java.util.concurrent.ConcurrentHashMap;

//动态水印
class AddGifWatermarkTask implements Runnable {
    private final VideoFilterManager manager;
    private final PLGifWatermarkSetting gifSetting;

    AddGifWatermarkTask(VideoFilterManager videoFilterManager, PLGifWatermarkSetting watermarkSetting) {
        this.manager = videoFilterManager;
        this.gifSetting = watermarkSetting;
    }

    @Override
    public void run() {
        if (manager.gifWatermarks == null) { //如果动态水印还为空，那么进行初始化
            manager.gifWatermarks = new ConcurrentHashMap<>();
        }
        // Adding a setting that is already present does nothing, so the existing renderer keeps
        // its state and is not set up a second time.
        if (!manager.gifWatermarks.containsKey(gifSetting)) { //不包含传进来的动态水印
            GifWatermarkRenderer renderer = new GifWatermarkRenderer(gifSetting); //初始化renderer用于渲染
            renderer.setSize(manager.videoWidth, manager.videoHeight); //设置大小
            renderer.setup(); //初始化
            manager.gifWatermarks.put(gifSetting, renderer);
        }
    }
}
