package com.wellatro.ftvideopreloader;

/**
 * 视频缓存事件回调
 *
 */
public interface PreloadListener {
    /**
     * 下载进度回调
     *
     * @param videoUrl 下载源
     * @param percent 缓存百分比
     * @param cacheSize 缓存大小
     */
    void onProgress(String videoUrl, int percent, long cacheSize);
    /**
     * 缓存结束回调
     */
    void onComplete();
}
