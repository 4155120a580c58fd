package com.wellatro.adsdk;

/**
 * Download listener
 *
 */
public interface DownloadListener {
    // Download successfully
    void onDownloadFinished(String url);

    // Download progress
    void onDownloadProgress(String url, int progress);

    // Download failed
    void onDownloadFailed(String url);

    // Download paused
    void onDownloadPaused(String url);

    // Download idle
    void onIdle();

    // Installation is successful
    void onInstalled(String packageName);
}
