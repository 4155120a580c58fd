package com.dormevio.zhiyue.android.utils.download.callback;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * DownloadCallbackListener calls these methods. Byte counts are int values.
 */
public interface DownloadCallback {

    /**
     * 下载进度回调
     */
    void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /**
     * 下载成功回调
     */
    void onComplete(BaseDownloadTask task);

    /**
     * 下载失败回调
     */
    void onError(BaseDownloadTask task, Throwable e);
}
