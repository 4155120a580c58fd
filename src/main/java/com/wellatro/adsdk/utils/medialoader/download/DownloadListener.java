package com.wellatro.adsdk.utils.medialoader.download;

import java.io.File;

/**
 * Progress (0-100) of a media file being cached, or why it failed.
 */
public interface DownloadListener {
    void onProgress(String url, File file, int progress);

    void onError(Throwable error);
}
