/*
 * Bridges FileDownloader task events to a DownloadCallback. FileDownloadManager.download builds
 * one listener per task, and the library then calls the overrides. Progress, completion and error
 * are handed on with the same task object. Completion and error are each preceded by a debug log
 * line that carries the task id.
 */
package com.dormevio.zhiyue.android.utils.download;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.download.callback.DownloadCallback;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * Only progress, completed and error forward to the callback. The other
 * overrides are empty, so those events reach no callback.
 */
class DownloadCallbackListener extends FileDownloadListener {

    final FileDownloadManager manager;
    /**
     * Must be non-null, because each forwarded event calls it without a check.
     */
    final DownloadCallback callback;

    DownloadCallbackListener(FileDownloadManager manager, DownloadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        callback.onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        Logger.debug("file-download", "task: " + task.getId() + " ,complete: " + task.getPath());
        callback.onComplete(task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // Only the throwable's message is logged; the callback receives the whole throwable.
        Logger.debug("file-download", "task: " + task.getId() + " ,error: " + e.getMessage());
        callback.onError(task, e);
    }
}
