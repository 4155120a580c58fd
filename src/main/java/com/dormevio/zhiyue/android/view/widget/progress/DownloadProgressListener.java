package com.dormevio.zhiyue.android.view.widget.progress;

/**
 * Told how far the image being downloaded has come, in percent.
 */
public interface DownloadProgressListener {
    void onProgress(int progress);
}
