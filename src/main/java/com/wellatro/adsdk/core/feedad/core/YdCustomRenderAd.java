package com.wellatro.adsdk.core.feedad.core;

/**
 * A feed ad whose data the app renders itself: images, video cover and an inner video view.
 */
public interface YdCustomRenderAd {

    interface OnLoadCustomRenderAdListener {
        void onError(int code, String message);
    }
}
