/*
 * Puts one native express ad per sdk type behind a single ad object. addAd stores each child ad
 * and hooks its callbacks. getCurAd then picks the child that view, render, destroy, dislike and
 * type queries are forwarded to. The pick follows the order given to setSdkTypeList and takes the
 * first type that has an ad; with no order it takes whatever key the map iterator yields first.
 * The pick stays cached in curAd until setSdkTypeList runs again, and the inner listener classes
 * relay every child's events to the listeners set on this object.
 */
package com.wellatro.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixNativeExpressAdImpl extends YDNativeExpressAdImpl {
    /**
     * One child ad per sdk type key; adding the same key again replaces the earlier ad.
     */
    private Map<String, YDNativeExpressAd> nativeAdMap = new HashMap<>();

    /**
     * Priority order of sdk types, filled by setSdkTypeList.
     */
    private List<String> sdkTypeList = new ArrayList<>();

    /**
     * Cached pick from getCurAd; null means the next call picks again.
     */
    private YDNativeExpressAd curAd;

    public synchronized void addAd(String sdkType, YDNativeExpressAd nativeExpressAd) {
        // Forwarders are installed before storing, so events from any child, not only the chosen
        // one, reach whatever listeners this object holds when the event fires.
        nativeExpressAd.setListener(new CustomNativeExpressAdListener());
        nativeExpressAd.setDownloadListener(new CustomDownloadListener());
        nativeExpressAd.setVideoListener(new CustomVideoListener());
        nativeAdMap.put(sdkType, nativeExpressAd);
    }

    /**
     * Empties the map only; an ad already cached in curAd stays chosen until setSdkTypeList resets
     * it.
     */
    public synchronized void clear() {
        nativeAdMap.clear();
    }

    private synchronized YDNativeExpressAd getAdBySdk(String sdkType) {
        return nativeAdMap.get(sdkType);
    }

    @Override
    public View getAdView() {
        // Falls back to the superclass view when no child can be picked.
        curAd = getCurAd();
        if(curAd == null){
            return super.getAdView();
        }
        return curAd.getAdView();
    }

    @Override
    public void render() {
        curAd = getCurAd();
        if(curAd != null){
            curAd.render();
        }
    }

    @Override
    public void destroy() {
        // Only the picked child is destroyed; the other ads in the map are left as they are.
        curAd = getCurAd();
        if(curAd != null){
            curAd.destroy();
        }
    }

    @Override
    public int getAdShowType() {
        // Both type queries fall back to the superclass value when no child is picked.
        curAd = getCurAd();
        if(curAd == null){
            return super.getAdShowType();
        }
        return curAd.getAdShowType();
    }

    @Override
    public int getAdActionType() {
        curAd = getCurAd();
        if(curAd == null){
            return super.getAdActionType();
        }
        return curAd.getAdActionType();
    }

    @Override
    public void setListener(YDNativeExpressAd.NativeExpressAdListener nativeExpressAdListener) {
        // Kept here instead of passed to a child, because each child's own listener is the
        // forwarder from addAd, which reads this field at every event. The caller's listener can
        // therefore be set before or after ads are added.
        this.nativeExpressAdListener = nativeExpressAdListener;
    }

    @Override
    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void bindDislike(Context context) {
        curAd = getCurAd();
        if(curAd != null){
            curAd.bindDislike(context);
        }
    }

    @Override
    public synchronized void setSdkTypeList(String sdkType) {
        // A null or empty string leaves both the order list and the cached pick unchanged.
        if(TextUtils.isEmpty(sdkType)){
            return;
        }
        initSdkList(sdkType);
    }

    private void initSdkList(String sdkType) {
        // Example: " 1, ,5" splits into " 1", " " and "5", which trim to "1", "" and "5". Only "1"
        // and "5" are added. They go after entries from earlier calls, so the earlier order keeps
        // priority.
        String[] sdkTypeArray = sdkType.split(",");
        for(String str : sdkTypeArray){
            if(str != null){
                String type = str.trim();
                if(!TextUtils.isEmpty(type)){
                    sdkTypeList.add(type);
                }
            }
        }
        // Clears the cached pick so the next call picks again using the new order.
        curAd = null;
    }

    /**
     * Example: order ["1","5"] with only "5" in the map gives null for "1", then the ad for "5".
     * When the order list has entries but none of them is in the map, curAd stays null and the map
     * fallback is skipped because of the else-if.
     */
    private synchronized YDNativeExpressAd getCurAd() {
        if(curAd != null){
            return curAd;
        }
        int size = sdkTypeList.size();
        if(size > 0){
            YDNativeExpressAd ad;
            for(int i = 0; i < size; i++){
                ad = getAdBySdk(sdkTypeList.get(i));
                if(ad != null){
                    curAd = ad;
                    break;
                }
            }
        } else if(!nativeAdMap.isEmpty()){
            // With no order given, the pick depends on HashMap iteration order, not on the order
            // ads were added.
            String key = nativeAdMap.keySet().iterator().next();
            curAd = nativeAdMap.get(key);
        }
        return curAd;
    }

    /**
     * Relays each child event to the outer listener set at that moment, and drops the event when
     * none is set.
     */
    private class CustomNativeExpressAdListener implements YDNativeExpressAd.NativeExpressAdListener{
        @Override
        public void onAdShow() {
            if(nativeExpressAdListener != null){
                nativeExpressAdListener.onAdShow();
            }
        }

        @Override
        public void onAdClick() {
            if(nativeExpressAdListener != null){
                nativeExpressAdListener.onAdClick();
            }
        }

        @Override
        public void onAdClosed() {
            if(nativeExpressAdListener != null){
                nativeExpressAdListener.onAdClosed();
            }
        }

        @Override
        public void onRenderSuccess(View view) {
            if(nativeExpressAdListener != null){
                nativeExpressAdListener.onRenderSuccess(view);
            }
        }

        @Override
        public void onRenderFail() {
            if(nativeExpressAdListener != null){
                nativeExpressAdListener.onRenderFail();
            }
        }

        @Override
        public void onDislikeClick() {
            if(nativeExpressAdListener != null){
                nativeExpressAdListener.onDislikeClick();
            }
        }
    }

    /**
     * Relays download progress and state from any child in the same way, and drops events while no
     * outer download listener is set.
     */
    private class CustomDownloadListener implements DownloadListener{

        @Override
        public void onIdle() {
            if(downloadListener != null){
                downloadListener.onIdle();
            }
        }

        @Override
        public void onProgressUpdate(int percent) {
            if(downloadListener != null){
                downloadListener.onProgressUpdate(percent);
            }
        }

        @Override
        public void onDownloadPaused() {
            if(downloadListener != null){
                downloadListener.onDownloadPaused();
            }
        }

        @Override
        public void onDownloadFailed() {
            if(downloadListener != null){
                downloadListener.onDownloadFailed();
            }
        }

        @Override
        public void onDownloadFinished() {
            if(downloadListener != null){
                downloadListener.onDownloadFinished();
            }
        }

        @Override
        public void onInstalled() {
            if(downloadListener != null){
                downloadListener.onInstalled();
            }
        }
    }

    /**
     * Relays video events from any child in the same way, and drops events while no outer video
     * listener is set.
     */
    private class CustomVideoListener implements VideoListener{

        @Override
        public void onVideoLoad() {
            if (videoListener != null) {
                videoListener.onVideoLoad();
            }
        }

        @Override
        public void onVideoError(int errorCode, String extra) {
            if (videoListener != null) {
                videoListener.onVideoError(errorCode, extra);
            }
        }

        @Override
        public void onVideoStartPlay() {
            if (videoListener != null) {
                videoListener.onVideoStartPlay();
            }
        }

        @Override
        public void onVideoPause() {
            if (videoListener != null) {
                videoListener.onVideoPause();
            }
        }

        @Override
        public void onVideoResume() {
            if (videoListener != null) {
                videoListener.onVideoResume();
            }
        }

        @Override
        public void onProgressUpdate(long current, long duration) {
            if (videoListener != null) {
                videoListener.onProgressUpdate(current, duration);
            }
        }

        @Override
        public void onVideoComplete() {
            if (videoListener != null) {
                videoListener.onVideoComplete();
            }
        }

        @Override
        public void onClickRetry() {
            if (videoListener != null) {
                videoListener.onClickRetry();
            }
        }
    }
}
