package com.wellatro.ads;

/**
 * One SDK's reward video loader.
 */
public interface YDRewardVideoAdLoader {
    void loadRewardVideoAd(AdParams params, YDAd.RewardVideoAdLoadListener listener);
}
