/*
 * Runnable that replaces the manager's image-and-label watermark renderer. The previous renderer
 * is released. When both the path and the label are non-null, a new WatermarkRenderer is created,
 * given the requested watermark size and initialised with the video size.
 */
package com.qiniu.droid.shortvideo.manager;

import com.qiniu.droid.shortvideo.watermark.WatermarkRenderer;

class SetWatermarkTask implements Runnable {
    private final VideoFilterManager manager;

    private final String path;
    private final String label;

    /**
     * This is the watermark's own size, passed to setSize. It is separate from the video
     * dimensions that init uses.
     */
    private final int width;
    private final int height;

    SetWatermarkTask(VideoFilterManager videoFilterManager, String filePath, String timestampLabel, int width, int height) {
        this.manager = videoFilterManager;

        this.path = filePath;
        this.label = timestampLabel;
        this.width = width;
        this.height = height;

    }

    @Override
    public void run() {
        manager.releaseWatermarkRenderer(); //释放之前的资源

        //检查传进来的参数是否有效
        if (path != null && label != null) {

            manager.watermarkPath = path;
            manager.watermarkLabel = label;

            manager.watermarkRenderer = new WatermarkRenderer(manager.watermarkPath, manager.watermarkLabel);
            manager.watermarkRenderer.setSize(width, height); //设置尺寸
            manager.watermarkRenderer.init(manager.videoWidth, manager.videoHeight); //按视频的长和高初始化
        }
    }
}
