/*
 * Turns the ad SDK's download callbacks into toasts. A single downloading flag ties the callbacks
 * together: the progress callback sets it, and idle, pause, failure and finish clear it, so each
 * active run of a download shows one toast.
 */
package com.dormevio.zhiyue.android.ad.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.dormevio.zhiyue.android.utils.ToastUtils;

/**
 * Downloads of advertised apps: the user is told when a download starts, pauses, fails and ends.
 */
class AppDownloadListener implements TTAppDownloadListener {
    final Context context;
    /**
     * Needed because onDownloadActive fires again on every progress update. Without this flag,
     * each update would raise another toast.
     */
    private boolean downloading;

    AppDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onIdle() {
        downloading = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloading) {
            downloading = true;
            ToastUtils.showToast(context, "下载中...");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        downloading = false;
        ToastUtils.showToast(context, "下载暂停...");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        downloading = false;
        ToastUtils.showToast(context, "下载失败...");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        downloading = false;
        ToastUtils.showToast(context, "下载完成");
    }

    /**
     * Installation leaves the flag as it is and shows nothing.
     */
    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
