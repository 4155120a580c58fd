/*
 * Receives show, click, close, render and dislike callbacks for one WellaTro express ad bound by
 * WellaTroFeedHolder; all are logged, and only a dislike acts, handing the holder's current feed
 * item to its dislike listener.
 */
package com.dormevio.zhiyue.android.ad.wellatro;

import android.view.View;

import com.dormevio.zhiyue.android.utils.Logger;
import com.wellatro.ads.YDNativeExpressAd;

class FeedAdListener implements YDNativeExpressAd.NativeExpressAdListener {

    final WellaTroFeedHolder feedHolder;

    FeedAdListener(WellaTroFeedHolder feedHolder) {
        this.feedHolder = feedHolder;
    }

    @Override
    public void onAdShow() {
        Logger.debug(feedHolder.TAG, "onAdShow");
    }

    @Override
    public void onAdClick() {
        Logger.debug(feedHolder.TAG, "onAdClick");
    }

    @Override
    public void onAdClosed() {
        Logger.debug(feedHolder.TAG, "onAdClosed");
    }

    @Override
    public void onRenderSuccess(View view) {
        Logger.debug(feedHolder.TAG, "onRenderSuccess");
    }

    @Override
    public void onRenderFail() {
        Logger.debug(feedHolder.TAG, "onRenderFail");
    }

    @Override
    public void onDislikeClick() {
        // Both fields are set together in setData, so until setData has bound a valid item a
        // dislike is only logged.
        if (feedHolder.dislikeCallback != null && feedHolder.mixFeedItemBvo != null) {
            feedHolder.dislikeCallback.onDislike(feedHolder.mixFeedItemBvo);
        }
        Logger.debug(feedHolder.TAG, "onDislikeClick");
    }
}
