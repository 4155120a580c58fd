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
     * Can return null, as the null model does. VideoModel substitutes NullableVideoData instead.
     */
    IVideoData getNextVideoData();

    void setNextVideoData(IVideoData nextVideoData);

}
