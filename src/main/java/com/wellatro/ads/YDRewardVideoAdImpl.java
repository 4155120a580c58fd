/*
 * Abstract base for reward video ads. It stores the reward and download listeners in public fields
 * and leaves showRewardVideoAd to subclasses.
 */
package com.wellatro.ads;

public abstract class YDRewardVideoAdImpl implements YDRewardVideoAd {

    /**
     * Public, so subclasses and other code can read it directly as well as through the getter.
     */
    public RewardVideoAdListener rewardVideoAdListener;
    public DownloadListener downloadListener;

    @Override
    public void setRewardVideoAdListener(RewardVideoAdListener rewardVideoAdListener) {
        this.rewardVideoAdListener = rewardVideoAdListener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public RewardVideoAdListener getRewardVideoAdListener() {
        return rewardVideoAdListener;
    }

    protected String getTag() {
        return "YDRewardVideoAdImpl";
    }
}
