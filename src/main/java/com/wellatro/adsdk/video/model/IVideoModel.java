package com.wellatro.adsdk.video.model;

import com.wellatro.adsdk.video.INullable;

import java.util.List;

/**
 * Description : videoModel.
 */

public interface IVideoModel extends INullable {

    void updateVideoData(IVideoData videoData);

    IVideoData getVideoData();

    void setHistoryVideos(List<IVideoData> historyVideos);

    List<IVideoData> getHistoryVideos();

    void addHistoryVideo(IVideoData videoData);

    /**
     * Never null: the null model and VideoModel both give NullableVideoData when there is none.
     */
    IVideoData getNextVideoData();

    void setNextVideoData(IVideoData nextVideoData);

}
