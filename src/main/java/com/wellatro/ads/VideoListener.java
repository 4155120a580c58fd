package com.wellatro.ads;

/**
 * 视频广告回调接口
 */
public interface VideoListener {
    /**
     * 视频素材准备好回调
     */
    void onVideoLoad();

    /**
     * 视频播放出错
     *
     * @param errorCode 错误码
     * @param extra     附加信息
     */
    void onVideoError(int errorCode, String extra);

    /**
     * 开始播放
     */
    void onVideoStartPlay();

    /**
     * 视频暂停播放
     */
    void onVideoPause();

    /**
     * 视频继续播放
     */
    void onVideoResume();

    /**
     * 播放进度回调
     *
     * @param current  当前播放进度
     * @param duration 总时长
     */
    void onProgressUpdate(long current, long duration);

    /**
     * 播放完成
     */
    void onVideoComplete();

    /**
     * 视频广告重试
     */
    void onClickRetry();
}
