/*
 * Contract of a feed ad that builds and renders its own view, with listeners for its display and
 * for a batch load that yields YdNativeExpressAd objects.
 */
package com.wellatro.adsdk.core.feedad.base;

import android.view.View;

import com.wellatro.adsdk.DownloadListener;
import com.wellatro.adsdk.core.feedad.core.YdNativeExpressAd;

import java.util.List;

/**
 * A feed ad rendered by the SDK into its own view.
 */
public interface IYdNativeAd {

    View getAdView();

    void render();

    int getAdTemplateId();

    void enableDislike(boolean enable);

    void setOnShowAdViewListener(OnShowAdViewListener listener);

    void setDislikeCallback(IYdAdDislike.DislikeInteractionCallback dislikeCallback);

    void setOnDownloadListener(DownloadListener listener);

    interface OnShowAdViewListener {
        void onAdClicked(View view, int templateId);

        void onAdShow(View view, int templateId);

        void onAdShowFail(String message, int code);
    }

    /**
     * YdAdEngine.loadNativeExpressAd reports through this listener, either error code 21 or 20 or
     * the loaded list.
     */
    interface OnLoadNativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<YdNativeExpressAd> ads);
    }
}
