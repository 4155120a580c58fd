/*
 * Shows toast feedback while a download started from the splash ad runs, reaching the activity
 * through the load listener. The download-active callback can fire repeatedly, so a flag limits
 * its toast to the first call. Pause and failure toast on every call, and the idle, finished and
 * installed callbacks do nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class SplashTTDownloadListener implements TTAppDownloadListener {

    final SplashTTAdLoadListener loadListener;
    /**
     * Set by the first onDownloadActive call and never reset, so the downloading toast appears
     * once per listener instance.
     */
    boolean downloadStarted;

    SplashTTDownloadListener(SplashTTAdLoadListener loadListener) {
        this.loadListener = loadListener;
        this.downloadStarted = false;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloadStarted) {
            loadListener.activity.showToast("下载中...");
            downloadStarted = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        loadListener.activity.showToast("下载暂停...");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        loadListener.activity.showToast("下载失败...");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
