/*
 * Holds the current video, the history list and the next video for one playback, filling missing
 * values lazily. Each getter swaps a null field for NullableVideoData or a new list and stores it,
 * so reads never return null.
 */
package com.wellatro.adsdk.video.model;

import java.util.ArrayList;
import java.util.List;

public class VideoModel implements IVideoModel {
    private IVideoData mVideoData;
    private List<IVideoData> mHistoryVideos;
    private IVideoData mNextVideoData;

    public VideoModel(final IVideoData videoData) {
        mVideoData = videoData;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public IVideoData getVideoData() {
        if (mVideoData == null) {
            mVideoData = NullableVideoData.getInstance();
        }
        return mVideoData;
    }

    @Override
    public void updateVideoData(IVideoData videoData) {
        mVideoData = videoData;
    }

    @Override
    public void setHistoryVideos(List<IVideoData> list) {
        // Keeps the caller's list itself, so later changes on either side are shared.
        mHistoryVideos = list;
    }

    @Override
    public List<IVideoData> getHistoryVideos() {
        if (mHistoryVideos == null) {
            mHistoryVideos = new ArrayList<>();
        }
        return mHistoryVideos;
    }

    @Override
    public void addHistoryVideo(IVideoData videoData) {
        if (mHistoryVideos == null) {
            mHistoryVideos = new ArrayList<>();
        }
        // contains uses equals, so an item already present is not added twice, and insertion order
        // is kept.
        if (!mHistoryVideos.contains(videoData)) {
            mHistoryVideos.add(videoData);
        }
    }

    @Override
    public IVideoData getNextVideoData() {
        if (mNextVideoData == null) {
            mNextVideoData = NullableVideoData.getInstance();
        }
        return mNextVideoData;
    }

    @Override
    public void setNextVideoData(IVideoData nextVideoData) {
        mNextVideoData = nextVideoData;
    }
}
