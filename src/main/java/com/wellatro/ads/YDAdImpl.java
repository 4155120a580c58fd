/*
 * Entry point for the four ad load calls. Each call tags its request with a type code and passes
 * through fetchConfigIfNeed. That method loads at once when SdkInitHelper reports init finished;
 * otherwise it stores the request and passes this object to SdkInitHelper.fetchConfigAndInitSdks.
 * The stored request can then be run by the no-argument callLoad or failed by onInitError. getYdAd
 * lazily creates and caches one YDAd per sdk type from the loader table given to the constructor.
 */
package com.wellatro.ads;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.ads.network.business.helper.SdkInitHelper;
import com.wellatro.ads.strategy.LoadStrategy;
import com.wellatro.ads.strategy.LoadStrategyCompetition;
import com.wellatro.adsdk.utils.ThreadUtils;

import java.util.HashMap;

public class YDAdImpl implements YDAd {

    /**
     * Type codes stored in type and matched by callLoad's switch.
     */
    private static final int CALL_SPLASH = 1;
    private static final int CALL_NATIVE_EXPRESS = 2;
    private static final int CALL_REWARD = 3;
    private static final int CALL_BANNER = 4;

    public int id;
    private String sdkType;
    private LoadStrategy loadStrategy;
    private AdParams params;
    BaseAdListener listener;
    private int type;
    /**
     * Maps an sdk type key to the class name that getYdAd loads.
     */
    private HashMap<String, String> sdkLoaders;
    private HashMap<String, YDAd> ydAdMap = new HashMap<>();

    YDAdImpl(HashMap<String, String> sdkLoaders){
        this.sdkLoaders = sdkLoaders;
    }

    public String getSdkType() {
        return sdkType;
    }

    /**
     * Records type as the current sdkType even when creation fails. On the first request for a
     * type, the ad is built through its Context constructor and cached. A type with no loader name
     * or no loadable class is logged, returns null and caches nothing, so the next call tries
     * again.
     */
    public YDAd getYdAd(Context context, String type){
        this.sdkType = type;
        YDAd ad = ydAdMap.get(type);
        if(ad == null){
            String str = sdkLoaders.get(type);
            if(!TextUtils.isEmpty(str)){
                Class<?> cls = ReflectUtils.classForName(str);
                if(cls != null){
                    ad = (YDAd) ReflectUtils.newInstance(cls, new Class[]{Context.class}, context);
                    ydAdMap.put(type, ad);
                    return ad;
                }
            }

            LogUtils.d(YDAdConstant.Tag, type + " sdk does not exist!");
        }
        return ad;
    }

    /**
     * Only one pending request is kept. A second call before init finishes overwrites params,
     * listener and type, so callLoad() runs only the latest one.
     */
    public void fetchConfigIfNeed(final AdParams param, final BaseAdListener listener, int type) {
        LogUtils.d("fetchConfigIfNeed " + !SdkInitHelper.isInitFinished());
        if (SdkInitHelper.isInitFinished()) {
            this.callLoad(type, param, listener);
        } else {
            LogUtils.e("sdk not init yet!");
            this.params = param;
            this.listener = listener;
            this.type = type;
            SdkInitHelper.fetchConfigAndInitSdks(this);
        }

    }

    /**
     * Posts the error to the UI thread so onError runs there. It does nothing when no request was
     * stored.
     */
    public void onInitError() {
        if(listener != null){
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    listener.onError(Errors.ERR_AD_INIT_ERROR.getError(), "failed to fetch sdk config!");
                }
            });
        }
    }

    /**
     * Replays the request stored by fetchConfigIfNeed. type 0, its value before any request is
     * stored, matches no case in the switch.
     */
    public void callLoad() {
        this.callLoad(this.type, this.params, this.listener);
    }

    private void callLoad(int type, AdParams adParams, BaseAdListener listener) {
        // Every load wraps the caller's params in an AdParamsMapping and creates a new competition
        // strategy keyed by the mapped position id, replacing the previous loadStrategy.
        AdParams childAdParams = new AdParamsMapping(adParams);
        loadStrategy = new LoadStrategyCompetition(childAdParams.getPosId());

        // The listener is cast to the interface for its type code. The four load methods pass a
        // matching pair, so the casts hold for requests made through them.
        switch (type) {
            case CALL_SPLASH:
                loadStrategy.loadSplashAd(this, childAdParams, (SplashAdLoadListener) listener);
                break;
            case CALL_NATIVE_EXPRESS:
                loadStrategy.loadNativeExpressAd(this, childAdParams, (NativeExpressAdLoadListener) listener);
                break;
            case CALL_REWARD:
                loadStrategy.loadRewardVideoAd(this, childAdParams, (RewardVideoAdLoadListener) listener);
                break;
            case CALL_BANNER:
                loadStrategy.loadBannerAd(this, childAdParams, (BannerAdLoadListener) listener);
                break;
        }
    }
    @Override
    public void loadSplashAd(AdParams adParams, SplashAdLoadListener listener) {
        this.fetchConfigIfNeed(adParams, listener, CALL_SPLASH);
    }

    @Override
    public void loadNativeExpressAd(AdParams adParams, NativeExpressAdLoadListener listener) {
        this.fetchConfigIfNeed(adParams, listener, CALL_NATIVE_EXPRESS);
    }

    @Override
    public void loadRewardVideoAd(AdParams adParams, RewardVideoAdLoadListener listener) {
        this.fetchConfigIfNeed(adParams, listener, CALL_REWARD);
    }

    @Override
    public void loadBannerAd(AdParams adParams, BannerAdLoadListener listener) {
        this.fetchConfigIfNeed(adParams, listener, CALL_BANNER);
    }

    public AdParams getParams() {
        return params;
    }

    public BaseAdListener getListener() {
        return listener;
    }

    public int getType() {
        return type;
    }
}
