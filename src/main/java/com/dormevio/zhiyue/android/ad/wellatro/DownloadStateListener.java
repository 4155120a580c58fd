/*
 * Logs each download and install callback the WellaTro SDK reports for an ad bound by
 * WellaTroFeedHolder, tagged with the holder's TAG; no state is changed.
 */
package com.dormevio.zhiyue.android.ad.wellatro;

import com.dormevio.zhiyue.android.utils.Logger;
import com.wellatro.ads.DownloadListener;

class DownloadStateListener implements DownloadListener {
    /**
     * Read only for its TAG; WellaTroFeedHolder creates one listener per bind.
     */
    final WellaTroFeedHolder feedHolder;

    DownloadStateListener(WellaTroFeedHolder feedHolder) {
        this.feedHolder = feedHolder;
    }

    @Override
    public void onIdle() {
        Logger.debug(feedHolder.TAG, "onIdle");
    }

    @Override
    public void onProgressUpdate(int i) {
        // The SDK's progress value is logged as given.
        Logger.debug(feedHolder.TAG, "onProgressUpdate " + i);
    }

    @Override
    public void onDownloadPaused() {
        Logger.debug(feedHolder.TAG, "onDownloadPaused");
    }

    @Override
    public void onDownloadFailed() {
        Logger.debug(feedHolder.TAG, "onDownloadFailed");
    }

    @Override
    public void onDownloadFinished() {
        Logger.debug(feedHolder.TAG, "onDownloadFinished");
    }

    @Override
    public void onInstalled() {
        Logger.debug(feedHolder.TAG, "onInstalled");
    }
}
