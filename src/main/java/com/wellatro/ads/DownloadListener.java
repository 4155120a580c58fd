package com.wellatro.ads;

/**
 * Download state callbacks. MixNativeExpressAdImpl forwards each one to its own listener when one
 * is set.
 */
public interface DownloadListener {
    /**
     * 未开始下载
     */
    void onIdle();

    /**
     * 下载进度回调
     *
     * @param percent 下载进度百分比
     */
    void onProgressUpdate(int percent);

    /**
     * 下载暂停
     */
    void onDownloadPaused();

    /**
     * 下载失败
     */
    void onDownloadFailed();

    /**
     * 下载完成
     */
    void onDownloadFinished();

    /**
     * 已安装应用
     */
    void onInstalled();
}
