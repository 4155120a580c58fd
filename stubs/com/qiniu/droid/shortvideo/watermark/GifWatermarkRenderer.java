// Stand-in for the Qiniu PLDroidShortVideo SDK internals: the renderer of an animated watermark; nothing is rendered here, so setup fails (false).
package com.qiniu.droid.shortvideo.watermark;

import com.qiniu.pili.droid.shortvideo.PLGifWatermarkSetting;

public class GifWatermarkRenderer {

    public GifWatermarkRenderer(PLGifWatermarkSetting setting) {
    }

    public void setSize(int width, int height) {
    }

    public boolean setup() {
        return false;
    }

    public void release() {
    }
}
