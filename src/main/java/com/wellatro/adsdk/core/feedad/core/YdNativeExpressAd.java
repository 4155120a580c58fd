/*
 * Wraps an AdBaseView and passes each call straight to it, so the card, the dislike setting and
 * the listeners are kept by the view.
 */
package com.wellatro.adsdk.core.feedad.core;

import android.view.View;

import com.wellatro.adsdk.core.feedad.base.IYdAdDislike;
import com.wellatro.adsdk.core.feedad.base.IYdNativeAd;
import com.wellatro.adsdk.core.feedad.view.base.AdBaseView;
import com.wellatro.adsdk.data.AdvertisementCard;

/**
 * One loaded feed ad: its card and the template view that shows it.
 */
public class YdNativeExpressAd {
    private final AdBaseView adView;

    public YdNativeExpressAd(AdBaseView adView) {
        this.adView = adView;
    }

    /**
     * Set the card before render, which binds whatever card the view holds at that moment.
     */
    public void setAdvertisementCard(AdvertisementCard card) {
        adView.setAdvertisementCard(card);
    }

    /**
     * Returns whatever AdBaseView.getAdView gives; this wrapper is not itself a View.
     */
    public View getAdView() {
        return adView.getAdView();
    }

    /**
     * Binds the card into the view.
     */
    public void render() {
        adView.render();
    }

    public void enableDislike(boolean enable) {
        adView.enableDislike(enable);
    }

    public void setDislikeCallback(IYdAdDislike.DislikeInteractionCallback callback) {
        adView.setDislikeCallback(callback);
    }

    public void setOnShowAdViewListener(IYdNativeAd.OnShowAdViewListener listener) {
        adView.setOnShowAdViewListener(listener);
    }
}
