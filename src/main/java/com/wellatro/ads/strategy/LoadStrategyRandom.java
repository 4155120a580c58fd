/*
 * Picks one network for the placement at random on each load call and hands the caller's listener
 * straight to it, with no retry. getYdAd checks params and the app context, draws a network with
 * getNextSdk and looks up its YDAd. Each load method then reports a throw or a missing YDAd once
 * through errorCallback.
 */
package com.wellatro.ads.strategy;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.adsdk.utils.ContextUtil;

import java.util.List;
import java.util.Random;

public class LoadStrategyRandom extends LoadStrategy {
    /**
     * Network names for the placement, read from StrategyManager when the object is built.
     */
    private List<String> sdks;

    LoadStrategyRandom(String posId) {
        sdks = StrategyManager.getInstance().getSdksByPosId(posId);
    }

    private String getNextSdk() {
        // A new Random per call draws an index in [0, size); with three entries, each one is
        // picked one time in three. An empty list makes nextInt throw IllegalArgumentException.
        int next = new Random().nextInt(sdks.size());
        String sdk = sdks.get(next);
        return sdk;
    }

    private YDAd getYdAd(YDAdImpl adImpl, AdParams params) {
        // A null params or a missing app context throws here instead of reaching any listener.
        if (params == null || ContextUtil.getApplicationContext() == null) {
            throw new RuntimeException("params and app context could not be null");
        }
        String sdk = getNextSdk();
        // A null YDAd from this lookup is reported by the load methods as not ready.
        YDAd ydAd = adImpl.getYdAd(ContextUtil.getApplicationContext(), sdk);
        return ydAd;
    }

    @Override
    public void loadSplashAd(YDAdImpl adImpl, AdParams params, YDAd.SplashAdLoadListener listener) {
        YDAd ydAd = getYdAd(adImpl, params);
        if (ydAd != null) {
            try {
                // The caller's listener goes directly to the network, so its callbacks come
                // straight from that SDK.
                ydAd.loadSplashAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                // A load that throws is reported as a load error carrying the exception message.
                if (listener != null) {
                    errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
        } else {
            // No YDAd for the drawn network gives a not-ready error, and no other network is
            // tried.
            if (listener != null) {
                errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

    @Override
    public void loadRewardVideoAd(YDAdImpl adImpl, AdParams params, YDAd.RewardVideoAdLoadListener listener) {
        // Same flow as loadSplashAd, for reward video.
        YDAd ydAd = getYdAd(adImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadRewardVideoAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

    @Override
    public void loadNativeExpressAd(YDAdImpl adImpl, AdParams params, YDAd.NativeExpressAdLoadListener listener) {
        // Native express loads also make a single draw and do not fall back to another network.
        YDAd ydAd = getYdAd(adImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadNativeExpressAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

    @Override
    public void loadBannerAd(YDAdImpl adImpl, AdParams params, YDAd.BannerAdLoadListener listener) {
        // Banner loads follow the same single-draw flow.
        YDAd ydAd = getYdAd(adImpl, params);
        if (ydAd != null) {
            try {
                ydAd.loadBannerAd(params, listener);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_LOAD_ERROR.getError(), e.getMessage());
                }
            }
        } else {
            if (listener != null) {
                errorCallback(adImpl.getSdkType(), listener, Errors.ERR_AD_NOT_READY_ERROR.getError(), Errors.ERR_AD_NOT_READY_ERROR.getMessage());
            }
        }
    }

}
