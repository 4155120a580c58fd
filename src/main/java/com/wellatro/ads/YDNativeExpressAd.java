/*
 * Sets out a rendered native ad: render it, read its view, attach listeners for rendering, clicks,
 * showing, closing, dislike, video and download events, then destroy it. The nested listener
 * receives the rendered view in onRenderSuccess.
 */
package com.wellatro.ads;

import android.content.Context;
import android.view.View;

public interface YDNativeExpressAd {

    void render();

    View getAdView();

    void setListener(NativeExpressAdListener expressAdListener);

    void setVideoListener(VideoListener expressVideoAdListener);

    void setDownloadListener(DownloadListener downloadListener);

    void destroy();

    int getAdShowType();

    int getAdActionType();


    void setSdkTypeList(String sdkTypeList);

    void bindDislike(Context context);

    void enableDislike(boolean enable);

    interface NativeExpressAdListener {

        void onRenderSuccess(View adView);

        void onRenderFail();

        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onDislikeClick();
    }
}
