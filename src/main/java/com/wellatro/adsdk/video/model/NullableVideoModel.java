/*
 * Shared null object for IVideoModel, built lazily in the same way as NullableVideoData. Its
 * setters and addHistoryVideo discard their input, and isNullable returns true.
 */
package com.wellatro.adsdk.video.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 空model，避免空
 */

public final class NullableVideoModel implements IVideoModel {
    private static volatile NullableVideoModel sInstance;

    public static NullableVideoModel getInstance() {
        if (sInstance == null) {
            synchronized (NullableVideoModel.class) {
                if (sInstance == null) {
                    sInstance = new NullableVideoModel();
                }
            }
        }
        return sInstance;
    }

    private NullableVideoModel() {

    }

    /**
     * Ignored, so the video data always stays NullableVideoData.
     */
    @Override
    public void updateVideoData(IVideoData videoData) {

    }

    @Override
    public IVideoData getVideoData() {
        // Hands out the null video data rather than null, so callers can read it directly.
        return NullableVideoData.getInstance();
    }

    @Override
    public void setHistoryVideos(List<IVideoData> historyVideos) {

    }

    @Override
    public List<IVideoData> getHistoryVideos() {
        // A fresh empty list each call, so anything a caller adds is lost.
        return new ArrayList<>();
    }

    @Override
    public void addHistoryVideo(IVideoData videoData) {

    }

    @Override
    public IVideoData getNextVideoData() {
        // Returns the null video data, like VideoModel, never null.
        return NullableVideoData.getInstance();
    }

    @Override
    public void setNextVideoData(IVideoData nextVideoData) {

    }

    @Override
    public boolean isNullable() {
        return true;
    }

}
