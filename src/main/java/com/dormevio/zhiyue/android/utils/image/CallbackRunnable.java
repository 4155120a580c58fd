/*
 * Carries the outcome of one file load and, when run, hands it to the stored callback, or does
 * nothing if the callback is null; ImageWorker posts it to a Handler.
 */
package com.dormevio.zhiyue.android.utils.image;

import java.io.File;

final class CallbackRunnable implements Runnable {
    final ImageWorker.FileLoadCallback callback;

    final boolean success;

    final String url;

    final File localFile;

    CallbackRunnable(ImageWorker.FileLoadCallback callback, boolean success, String url, File localFile) {
        this.callback = callback;
        this.success = success;
        this.url = url;
        this.localFile = localFile;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onImageFileLoaded(success, url, localFile);
        }
    }
}
