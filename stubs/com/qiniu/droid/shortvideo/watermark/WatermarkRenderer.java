// Stand-in for the Qiniu PLDroidShortVideo SDK internals: the renderer of a still watermark with a time label; nothing is rendered here.
package com.qiniu.droid.shortvideo.watermark;

public class WatermarkRenderer {

    public WatermarkRenderer(String imagePath, String timestampLabel) {
    }

    public void setSize(int width, int height) {
    }

    public void init(int videoWidth, int videoHeight) {
    }

    public void release() {
    }
}
