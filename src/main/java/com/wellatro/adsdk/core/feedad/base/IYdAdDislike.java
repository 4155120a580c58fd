package com.wellatro.adsdk.core.feedad.base;

/**
 * Dislike of a feed ad.
 */
public interface IYdAdDislike {

    interface DislikeInteractionCallback {
        /**
         * The user told why the ad is not wanted.
         */
        void onSelected();
    }
}
