package com.qiniu.droid.shortvideo.manager;

import android.content.Context;
import android.graphics.RectF;

import com.qiniu.droid.shortvideo.texture.FilterProcessor;
import com.qiniu.droid.shortvideo.watermark.GifWatermarkRenderer;
import com.qiniu.droid.shortvideo.watermark.WatermarkRenderer;
import com.qiniu.pili.droid.shortvideo.PLGifWatermarkSetting;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;

import java.util.Map;

/**
 * Filter and watermark state of one video, for its width and height. The tasks of this package
 * change it.
 */
public class VideoFilterManager {

    final Context context;
    final int videoWidth;
    final int videoHeight;

    String filterName;
    boolean useAssetFilter;
    FilterProcessor filterProcessor;

    String watermarkPath;
    String watermarkLabel;
    WatermarkRenderer watermarkRenderer;
    PLWatermarkSetting watermarkSetting;
    RectF watermarkRect;

    Map<PLGifWatermarkSetting, GifWatermarkRenderer> gifWatermarks;

    public VideoFilterManager(Context context, int videoWidth, int videoHeight) {
        this.context = context;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    void releaseFilter() {
        if (filterProcessor != null) {
            filterProcessor.release();
            filterProcessor = null;
        }
        filterName = null;
    }

    void releaseWatermarkRenderer() {
        if (watermarkRenderer != null) {
            watermarkRenderer.release();
            watermarkRenderer = null;
        }
        watermarkPath = null;
        watermarkLabel = null;
    }

    void releaseWatermarkSetting() {
        watermarkSetting = null;
        watermarkRect = null;
    }

    /**
     * The setting's position and size are fractions of the video; the rect is in video pixels.
     * For example x 0.1 and width 0.2 on a 720 px wide video give 72..216.
     */
    RectF computeWatermarkRect(PLWatermarkSetting setting) {
        float left = setting.getX() * videoWidth;
        float top = setting.getY() * videoHeight;
        return new RectF(left, top, left + setting.getWidth() * videoWidth, top + setting.getHeight() * videoHeight);
    }
}
