/*
 * Sends third-party tracking requests for an AdvertisementCard and passes each outcome to the
 * module's status listener. newInstance picks a subclass by the card's ad type.
 * getDownloadMonitorUrl and updateThirdPartyClickUrl are the points where a subclass can change
 * URLs; here they return an empty string and the URL unchanged. Every request is a fire-and-forget
 * GET on a fresh AsyncHttpClient, and the listener hears success or failure together with the URL
 * that was actually requested. The card carries the shared state, and its thirdAdHasExpose flag
 * turns the view report into a one-time event.
 */
package com.wellatro.adsdk.data.thirdad;

import android.text.TextUtils;

import com.wellatro.adsdk.admodule.AdvertisementModule;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.protocol.newNetwork.business.request.imp.RequestThirdAD;
import com.wellatro.adsdk.protocol.newNetwork.core.AsyncHttpClient;
import com.wellatro.adsdk.protocol.newNetwork.core.JsonObjectResponseHandler;
import com.wellatro.adsdk.widget.feedback.ad.IAdRelatedStatusListener;

import org.json.JSONObject;

import java.util.regex.Pattern;

public class ThirdAdMonitorHelper {
    /**
     * Card whose click monitor URLs, third-party data and expose flag the methods read;
     * shouldReportView also writes its expose flag.
     */
    public AdvertisementCard adCard;

    public ThirdAdMonitorHelper(AdvertisementCard adCard) {
        this.adCard = adCard;
    }

    /**
     * Ad type 1 and ad type 3 each get a dedicated subclass; any other value gets this base class
     * with its pass-through hooks. getAdType may be called twice for one card.
     */
    public static ThirdAdMonitorHelper newInstance(AdvertisementCard adCard) {
        if (ThirdAdData.getAdType(adCard) == 1) {
            return new TencentAdMonitorHelper(adCard);
        } else if (ThirdAdData.getAdType(adCard) == 3) {
            return new Ad360MonitorHelper(adCard);
        }
        return new ThirdAdMonitorHelper(adCard);
    }

    /**
     * Matches tokens of two underscores, one or more word characters and two underscores, such as
     * __X__. Underscore is itself a word character, so "__A__B__" matches as a whole: \w+
     * backtracks to "A__B" so the final "__" can match.
     */
    public static final Pattern PATTERN = Pattern.compile("__\\w+__");

    /**
     * The base version yields an empty string, and reportThirdPartyEvents(String) skips an empty
     * value without sending a request.
     */
    public String getDownloadMonitorUrl(String url) { //下载监控url
        return "";
    }

    /**
     * reportClickMonitorUrls calls this once per click URL; returning url unchanged means the base
     * class sends click URLs exactly as stored on the card.
     */
    public String updateThirdPartyClickUrl(String url, ThirdAdData thirdAdData) {
        return url;
    }

    /**
     * Returns true at most once per card. The first call for a third-party card sets
     * thirdAdHasExpose and returns true, and every later call returns false, including calls from
     * another helper built on the same card. A card that is not third-party always gets false and
     * its flag is left untouched.
     */
    public boolean shouldReportView() {
        if (!ThirdAdData.isThirdAd(adCard)) {
            return false;
        }
        if (adCard.thirdAdHasExpose) {
            return false;
        }
        adCard.thirdAdHasExpose = true;
        return true;
    }

    /**
     * A null or empty url returns before any request is built.
     */
    public void reportThirdPartyEvents(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestThirdAD delegate = new RequestThirdAD(url);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(delegate, new JsonObjectResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
                // The listener is looked up when the response arrives, not when the request is
                // sent, so a listener registered in between still gets the result; a null listener
                // means the outcome is dropped.
                IAdRelatedStatusListener adRelatedStatusListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                if (adRelatedStatusListener != null) {
                    adRelatedStatusListener.reportThirdPartyEvent(url, true);
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                IAdRelatedStatusListener adRelatedStatusListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                if (adRelatedStatusListener != null) {
                    adRelatedStatusListener.reportThirdPartyEvent(url, false);
                }
            }
        });
    }

    /**
     * Unlike the single-URL overload, only a null array is rejected. Each element gets its own
     * client and GET, and each callback reports the element it was issued for.
     */
    public void reportThirdPartyEvents(String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            RequestThirdAD delegate = new RequestThirdAD(url);
            AsyncHttpClient httpClient = new AsyncHttpClient();
            httpClient.get(delegate, new JsonObjectResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {
                    IAdRelatedStatusListener adRelatedStatusListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (adRelatedStatusListener != null) {
                        adRelatedStatusListener.reportThirdPartyEvent(url, true);
                    }
                }
                @Override
                public void onFailure(Throwable throwable) {
                    IAdRelatedStatusListener adRelatedStatusListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (adRelatedStatusListener != null) {
                        adRelatedStatusListener.reportThirdPartyEvent(url, false);
                    }
                }
            });
        }
    }

    /**
     * Nothing is sent when the card or its click URL array is null.
     */
    public void reportClickMonitorUrls() {
        if (adCard == null || adCard.clickMonitorUrls == null) {
            return;
        }
        String[] urls = adCard.clickMonitorUrls;
        ThirdAdData thirdAdData = adCard.thirdAdData;
        for (String url : urls) {
            // The possibly rewritten URL is both requested and reported, so the listener sees
            // realUrl rather than the stored URL.
            final String realUrl = updateThirdPartyClickUrl(url, thirdAdData);
            RequestThirdAD delegate = new RequestThirdAD(realUrl);
            AsyncHttpClient httpClient = new AsyncHttpClient();
            httpClient.get(delegate, new JsonObjectResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {
                    IAdRelatedStatusListener adRelatedStatusListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (adRelatedStatusListener != null) {
                        adRelatedStatusListener.reportThirdPartyEvent(realUrl, true);
                    }
                }
                @Override
                public void onFailure(Throwable throwable) {
                    IAdRelatedStatusListener adRelatedStatusListener = AdvertisementModule.getInstance().getAdRelatedStateListener();
                    if (adRelatedStatusListener != null) {
                        adRelatedStatusListener.reportThirdPartyEvent(realUrl, false);
                    }
                }
            });
        }
    }
}
