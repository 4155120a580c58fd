/*
 * Turns byte counts from the HTTP client into percentages and publishes one to the download task
 * only after a rise of at least 10 points.
 */
package com.dormevio.zhiyue.android.update;

import com.dormevio.zhiyue.android.utils.http.ApiHttpClient;

class DownloadProgressHandler implements ApiHttpClient.ProgressListener {

    final AppUpdater.DownloadTask task;

    DownloadProgressHandler(final AppUpdater.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(final int total, final int downloaded) {
        task.totalBytes = total;
        // Long arithmetic keeps downloaded * 100 from overflowing; total 2,000,000 and downloaded
        // 250,000 give 12.
        int percentage = (int) (downloaded * 100L / total);
        if (percentage >= task.lastReportedPercent + 10) {
            task.lastReportedPercent = percentage;
            task.publishProgress(task.lastReportedPercent);
        }
    }

}
