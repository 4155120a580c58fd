/*
 * Adapts one loaded TTRewardVideoAd to the YDRewardVideoAdImpl contract. The constructor registers
 * two anonymous SDK listeners. One forwards playback events to the inherited
 * rewardVideoAdListener, the other forwards download events to the inherited downloadListener, and
 * each drops events while its target is null. CsjRewardVideoAdLoader sets the videoCached flag
 * when the SDK reports the video as cached. setRewardVideoAdListener replays that signal to a
 * listener attached afterwards, so a late subscriber still learns the ad is ready.
 */
package com.wellatro.ads.csj.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDRewardVideoAd;
import com.wellatro.ads.YDRewardVideoAdImpl;
import com.wellatro.adsdk.utils.LogUtils;

import java.util.Locale;

public class CsjRewardVideoAdImpl extends YDRewardVideoAdImpl {
    private TTRewardVideoAd ttRewardVideoAd;
    /**
     * Each method reads rewardVideoAdListener when the callback fires rather than capturing it, so
     * a listener set after construction still receives events.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdClick();
            }
        }

        @Override
        public void onAdClose() {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdClose();
            }
        }

        @Override
        public void onVideoComplete() {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onVideoComplete();
            }
        }

        @Override
        public void onVideoError() {
            // The error text is a fixed prefix plus the shared video-error message; the same text
            // is logged and passed on with the ERR_VIDEO_ERROR code.
            String errMsg = String.format(Locale.CHINA, "%s %s", "1", Errors.ERR_VIDEO_ERROR.getMessage());
            LogUtils.e(errMsg);
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdError(Errors.ERR_VIDEO_ERROR.getError(), errMsg);
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
            }
        }

        @Override
        public void onSkippedVideo() {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdClose();
            }
        }
    };
    private TTAppDownloadListener ttAppDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            if (downloadListener != null) {
                downloadListener.onIdle();
            }
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // The totalBytes check avoids dividing by zero before the size is known; for example
            // 50 of 200 bytes gives 50*100/200 = 25 percent, with integer division rounding down.
            if (downloadListener != null && totalBytes > 0) {
                int percent = (int) (currBytes * 100 / totalBytes);
                downloadListener.onProgressUpdate(percent);
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (downloadListener != null) {
                downloadListener.onDownloadPaused();
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            LogUtils.e(String.format(Locale.CHINA, "%s %s %s", "1", fileName, appName));
            if (downloadListener != null) {
                downloadListener.onDownloadFailed();
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (downloadListener != null) {
                downloadListener.onDownloadFinished();
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (downloadListener != null) {
                downloadListener.onInstalled();
            }
        }
    };
    /**
     * Starts false and is written through setVideoCached once the loader sees the SDK cache
     * callback.
     */
    boolean videoCached = false;

    public CsjRewardVideoAdImpl(Context context, TTRewardVideoAd ttRewardVideoAd) {
        this.ttRewardVideoAd = ttRewardVideoAd;
        // Both listeners are attached here because showRewardVideoAd only calls the SDK show
        // method and registers nothing.
        this.ttRewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
        this.ttRewardVideoAd.setDownloadListener(ttAppDownloadListener);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // Does nothing if either the SDK ad or the activity is null.
        if (ttRewardVideoAd != null && activity != null) {
            ttRewardVideoAd.showRewardVideoAd(activity);
        }

    }

    @Override
    public void setRewardVideoAdListener(YDRewardVideoAd.RewardVideoAdListener rewardVideoAdListener) {
        super.setRewardVideoAdListener(rewardVideoAdListener);
        // Replays the cached signal when caching finished before this listener was set; if caching
        // happens later, the loader calls the listener directly instead.
        if (isVideoCached() && rewardVideoAdListener != null) {
            rewardVideoAdListener.onRewardVideoCached();
        }
    }

    private boolean isVideoCached() {
        return videoCached;
    }

    public void setVideoCached(boolean videoCached) {
        this.videoCached = videoCached;
    }
}
