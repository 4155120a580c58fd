/*
 * Logs each video playback callback the WellaTro SDK reports for an ad bound by
 * WellaTroFeedHolder, using the holder's TAG; nothing else happens.
 */
package com.dormevio.zhiyue.android.ad.wellatro;

import com.dormevio.zhiyue.android.utils.Logger;
import com.wellatro.ads.VideoListener;

class VideoPlayListener implements VideoListener {
    /**
     * Kept only for its TAG, so log lines show which holder class bound the ad.
     */
    final WellaTroFeedHolder feedHolder;

    VideoPlayListener(WellaTroFeedHolder feedHolder) {
        this.feedHolder = feedHolder;
    }

    @Override
    public void onVideoLoad() {
        Logger.debug(feedHolder.TAG, "onVideoLoad");
    }

    @Override
    public void onVideoError(int errorCode, String extra) {
        // Error code and extra text are passed through unchanged into the log.
        Logger.debug(feedHolder.TAG, "onVideoError " + errorCode + " " + extra);
    }

    @Override
    public void onVideoStartPlay() {
        Logger.debug(feedHolder.TAG, "onVideoStartPlay");
    }

    @Override
    public void onVideoPause() {
        Logger.debug(feedHolder.TAG, "onVideoPause");
    }

    @Override
    public void onVideoResume() {
        Logger.debug(feedHolder.TAG, "onVideoResume");
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // Position and duration are logged as raw SDK values without unit conversion.
        Logger.debug(feedHolder.TAG, "onProgressUpdate " + current + " " + duration);
    }

    @Override
    public void onVideoComplete() {
        Logger.debug(feedHolder.TAG, "onVideoComplete");
    }

    @Override
    public void onClickRetry() {
        Logger.debug(feedHolder.TAG, "onClickRetry");
    }
}
