// Stand-in for the Qiniu PLDroidShortVideo SDK: a still watermark setting (position and size as fractions of the video).
package com.qiniu.pili.droid.shortvideo;

public class PLWatermarkSetting {
    private float x;
    private float y;
    private float width;
    private float height;

    public PLWatermarkSetting setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public PLWatermarkSetting setSize(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
