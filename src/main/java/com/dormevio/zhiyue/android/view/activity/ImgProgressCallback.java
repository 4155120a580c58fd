/*
 * Forwards each progress value to the viewer by posting an ImgProgressUpdater through
 * runOnUiThread.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.widget.progress.DownloadProgressListener;

class ImgProgressCallback implements DownloadProgressListener {

    final ImgViewerActivity activity;

    ImgProgressCallback(ImgViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new ImgProgressUpdater(this,progress));
    }
}
