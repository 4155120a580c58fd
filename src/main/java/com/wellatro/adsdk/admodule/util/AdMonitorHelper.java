package com.wellatro.adsdk.admodule.util;

import android.text.TextUtils;

import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.thirdad.ThirdAdMonitorHelper;
import com.wellatro.adsdk.utils.LogUtils;

/**
 * Third-party monitor urls of an ad: their device macros are filled in and they are sent.
 */
public class AdMonitorHelper {
    private static final String MACRO_TS = "__TS__";

    /**
     * Fills the macros the device knows (ids, os, model, app name) and the time stamp. __IP__ is
     * left for the monitor server.
     */
    public static String getUrlWithMacro(String url, String aid, boolean isView) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = AdvertisementCard.replaceGeneralRuleStaticFields(url);
        result = result.replace(MACRO_TS, String.valueOf(System.currentTimeMillis()));
        LogUtils.d("monitor " + (isView ? "view " : "") + aid + " " + result);
        return result;
    }

    public static String updateThirdPartyClickUrl(String url, String aid) {
        return getUrlWithMacro(url, aid, false);
    }

    public static void reportThirdPartyEvents(String[] urls, String aid, boolean isView) {
        if (urls == null) {
            return;
        }
        ThirdAdMonitorHelper sender = new ThirdAdMonitorHelper(null);
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                sender.reportThirdPartyEvents(getUrlWithMacro(url, aid, isView));
            }
        }
    }

    /**
     * A card of view type once sends its view monitors on the first view only.
     */
    public static boolean shouldReportView(AdvertisementCard card) {
        if (card.view) {
            return false;
        }
        card.view = true;
        return true;
    }
}
