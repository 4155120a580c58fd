package com.wellatro.adsdk.widget.feedback.ad;

/**
 * Told whether each third-party monitor url was reported.
 */
public interface IAdRelatedStatusListener {
    void reportThirdPartyEvent(String url, boolean success);
}
