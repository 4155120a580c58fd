/*
 * Contract for one video item's playback, ad and display state, read and written through getter
 * and setter pairs. NullableVideoData implements it as a shared null object whose setters are
 * ignored, and isNullable tells the two apart. VideoStackManager.push refuses nullable data, and
 * VideoModel falls back to the null object instead of returning null.
 */
package com.wellatro.adsdk.video.model;

import com.wellatro.adsdk.video.INullable;
import com.wellatro.adsdk.video.ad.IAdInfoData;
import com.wellatro.adsdk.video.intercut.IInterPosition;

import java.util.List;

/**
 * Description : 视频数据
 */

public interface IVideoData extends INullable {

    /**
     * NullableVideoData reports UNKNOWN here whatever was set.
     */
    VideoType getVideoType();

    void setVideoType(VideoType videoType);

    /**
     * NullableVideoData hands back a new empty list on each call, so adding to it has no lasting
     * effect.
     */
    List<IVideoData> getRelatedVideos();

    void setRelatedVideos(List<IVideoData> list);

    /**
     * NullableVideoData returns itself here, so chained getInterData calls on it never yield null.
     */
    IVideoData getInterData();

    void setInterData(IVideoData data);

    void copy(IVideoData data);

    /**
     * @return 是否是广告数据
     */
    boolean isAd();

    /**
     * @return 是否显示广告插插播
     */
    boolean isInterAd();

    void setAd(boolean ad);

    void setInterAd(boolean interAd);

    boolean isComplete();

    void setComplete(boolean complete);

    /**
     * 一定只能是真实url
     */
    String getVideoUrl();

    /**
     * note：LocalUrl是可能为空的
     */
    String getVideoOriginUrl();

    String getVideoConvertedUrl();

    void setVideoUrl(String videoUrl);

    /**
     * The origin URL set here is what VideoStackManager.push compares, ignoring case, against the
     * stack top to skip a repeat push.
     */
    void setVideoOriginUrl(String videoOriginUrl);

    void setVideoConvertedUrl(String videoConvertedUrl);

    String getVideoTitle();

    void setVideoTitle(String s);

    String getImageUrl();

    void setImageUrl(String imageUrl);

    void setImageAd(boolean b);

    /**
     * 是否显示image广告
     */
    boolean showImageAd();

    boolean originClick();

    void setOriginClick(boolean originClick);

    /**
     * VideoStackManager.beenInterPosition reads this position's type once it is expired;
     * NullableVideoData returns null here, so callers have to check for null.
     */
    IInterPosition getInterPosition();

    void setInterPosition(IInterPosition position);

    /**
     * @return ms
     */
    long getDuration();

    /**
     * @param duration ms
     */
    void setDuration(long duration);

    long getCurrentPosition();

    void setCurrentPosition(long position);

    /**
     * 视频时长
     *
     * @return ms
     */
    long getVideoDuration();

    /**
     * @param duration ms
     */
    void setVideoDuration(final long duration);

    /**
     * @return 拖拽时长
     */
    long getDragTime();

    /**
     * @param time 拖拽时长
     */
    void setDragTime(long time);

    float getRotation();

    void setRotation(float rotation);

    /**
     * post_id
     *
     * @return post_id
     */
    String getVideoDocId();

    /**
     * @param videoDocId post_id
     */
    void setVideoDocId(String videoDocId);

    /**
     * NullableVideoData returns null here, not an empty object.
     */
    IAdInfoData getAdInfoData();

    void setAdInfoData(IAdInfoData adInfoData);

    /**
     * 播放次数
     *
     * @return count
     */
    int getLoopCount();

    /**
     * Implementations decide the step; NullableVideoData ignores the call and keeps getLoopCount
     * at 0.
     */
    void incLoopCount();

    long getPlayTime();

    void setPlayTime(long time);

    /**
     * @return 是否使用代理播放
     */
    boolean useProxy();

    void setUseProxy(boolean use);

    String getSdkProvider();

    void setSdkProvider(String sdkProvider);

    boolean autoMute();

    void setAutoMute(boolean mute);

    boolean isShowBackFlow();

    void setShowBackFlow(boolean show);

    String getVideoUrlSeed();

    void setVideoUrlSeed(String urlSeed);

    String getType();

    boolean isAuto();

    void setAuto(boolean auto);

    int getCommentCount();

    void setCommentCount(int commentCount);

    int getLikeCount();

    void setLikeCount(int likeCount);

    /**
     * 视频类型枚举
     */
    enum VideoType {
        /**
         * 默认非法位
         */
        UNKNOWN,
        /**
         * 长视频流
         */
        FLOW,
        /**
         * 短视频大视图
         */
        LARGE,
        /**
         * 长视频贴片
         */
        ARTICLE_STICK,
        /**
         * 长视频流
         */
        ARTICLE_SCROLL,
        /**
         * 长视频－顶部沉浸
         */
        IMMERSE,
        /**
         * 长视频贴片
         */
        AD_FLOW,
        /**
         * 短视频大视图广告
         */
        AD_LARGE,
        /**
         * 长视频贴片
         */
        AD_ARTICLE,
        /**
         * 信息流内容广告
         */
        AD_CONTENT,
        /**
         * 调用VR Player播放
         */
        VR,
        /**
         * 兼容全景视频
         * {@link #VR}
         */
        VR_FULL,
        /**
         * 长视频贴片
         */
        ARTICLE_STICK_V2,
        /**
         * 长视频流
         */
        ARTICLE_SCROLL_V2,
        /**
         * 本地视频
         */
        LOCAL,
        /**
         * 本地快速点赞，拥有所有长视频的交互能力
         */
        VINE,
    }

}
