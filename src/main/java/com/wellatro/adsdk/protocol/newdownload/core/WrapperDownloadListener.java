package com.wellatro.adsdk.protocol.newdownload.core;

import java.io.File;

/**
 * Result of a DownloadManager download, on the download thread; both default to nothing.
 */
public class WrapperDownloadListener {

    public void onSuccess(File file) {
    }

    public void onFail() {
    }
}
