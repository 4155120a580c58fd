package com.wellatro.adsdk.admodule.util.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.adsdk.admodule.AdConstants;
import com.wellatro.adsdk.admodule.util.AdMonitorHelper;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.core.web.ADPageWebActivity;
import com.wellatro.adsdk.data.AdvertisementCard;

/**
 * What a click on an ad opens: the advertised app through its deep link, or the landing page.
 */
public class AdActionHelper {
    private AdvertisementCard mAdCard;

    private AdActionHelper(AdvertisementCard adCard) {
        mAdCard = adCard;
    }

    public static AdActionHelper newInstance(AdvertisementCard adCard) {
        return new AdActionHelper(adCard);
    }

    public void setAdCard(AdvertisementCard adCard) {
        mAdCard = adCard;
    }

    /**
     * False when the card has no deep link or no installed app takes it.
     */
    public boolean openWithDeepLink(Context context) {
        String deepLink = mAdCard.getDeeplinkUrl();
        if (!AdvertisementUtil.isAppInstalledAccordingToDeepLinkUrl(deepLink, context)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The deep link first; otherwise the click url in the ad's web page.
     */
    public void openLandingPage(Context context) {
        if (openWithDeepLink(context)) {
            return;
        }
        String url = AdMonitorHelper.updateThirdPartyClickUrl(mAdCard.getClickUrl(), String.valueOf(mAdCard.getAid()));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, ADPageWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(AdConstants.AD_CARD, mAdCard);
        ADPageWebActivity.startActivity(context, intent);
    }

    /**
     * Starts the installed app of an app ad.
     */
    public void directOpenApk(Context context) {
        String packageName = mAdCard.getPackageName();
        Intent intent = TextUtils.isEmpty(packageName) ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
