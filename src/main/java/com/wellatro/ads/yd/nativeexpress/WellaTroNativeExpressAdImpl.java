/*
 * Wraps one WellaTro YdNativeExpressAd so the host ad layer can use it as a YDNativeExpressAdImpl.
 * View, render and dislike calls go to the wrapped ad. Render success is reported through the
 * inherited nativeExpressAdListener. The loader attaches SDK event callbacks separately.
 */
package com.wellatro.ads.yd.nativeexpress;

import android.view.View;

import com.wellatro.ads.YDNativeExpressAdImpl;
import com.wellatro.adsdk.core.feedad.core.YdNativeExpressAd;

public class WellaTroNativeExpressAdImpl extends YDNativeExpressAdImpl {

    private YdNativeExpressAd ydNativeExpressAd;

    protected WellaTroNativeExpressAdImpl(YdNativeExpressAd ydNativeExpressAd) {
        this.ydNativeExpressAd = ydNativeExpressAd;
    }

    @Override
    public View getAdView() {
        // Returns null when there is no wrapped ad or it has no view yet.
        if (ydNativeExpressAd != null && ydNativeExpressAd.getAdView() != null)
            return ydNativeExpressAd.getAdView();
        return null;
    }

    @Override
    public void render() {
        // onRenderSuccess fires synchronously right after render() returns, with whatever
        // getAdView() yields at that moment, possibly null.
        if (ydNativeExpressAd != null)
            ydNativeExpressAd.render();
        if (nativeExpressAdListener != null)
            nativeExpressAdListener.onRenderSuccess(getAdView());
    }

    @Override
    public void enableDislike(boolean enabled) {
        if (ydNativeExpressAd != null) ydNativeExpressAd.enableDislike(enabled);
    }

    /**
     * Both type getters return -1 regardless of the wrapped ad.
     */
    @Override
    public int getAdShowType() {
        return -1;
    }

    @Override
    public int getAdActionType() {
        return -1;
    }


}
