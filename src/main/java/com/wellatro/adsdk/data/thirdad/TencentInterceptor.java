/*
 * Handles a click on a Tencent ad. It first rewrites the card's click URL with the click
 * coordinates. For interactType 1 it then fetches download details asynchronously; otherwise it
 * tries a deep link and, if that opens, reports the click URL to third-party tracking. doSomeThing
 * returns true on the download path or when the deep link opens, false otherwise.
 */
package com.wellatro.adsdk.data.thirdad;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.adsdk.admodule.util.action.AdActionHelper;
import com.wellatro.adsdk.data.AdvertisementCard;

public class TencentInterceptor implements IOpenLandingPageInterceptor {
    private AdActionHelper helper;
    private Context context;
    AdvertisementCard adCard;
    TencentAdData tencentAdData;

    public TencentInterceptor(Context context, AdvertisementCard adCard, TencentAdData tencentAdData){
        this.context = context;
        this.adCard = adCard;
        this.tencentAdData = tencentAdData;
        helper = getActionHelper(adCard);
    }

    /**
     * Reuses the existing helper and rebinds it to the given card. In the constructor the helper
     * is still null, so a new one is created.
     */
    public AdActionHelper getActionHelper(AdvertisementCard adCard) {
        if (helper == null) {
            helper = AdActionHelper.newInstance(adCard);
        } else {
            helper.setAdCard(adCard);
        }
        return helper;
    }

    @Override
    public boolean doSomeThing() {

        // Both branches below read getClickUrl, so thirdAdClickUrl with its click tokens filled is
        // stored first.
        adCard.setClickUrl(ThirdAdMonitorHelper.newInstance(adCard).updateThirdPartyClickUrl(adCard.thirdAdClickUrl, tencentAdData));


        if (ThirdAdData.getAdType(adCard) == ThirdAdData.AD_TENCENT) {
            if (adCard.interactType == 1){
                TencentAdMonitorHelper.getDownloadUrl(adCard.getClickUrl(),new TencentAdMonitorHelper.DownloadDataListener() {
                    @Override
                    public void onObtainData(TencentAdData.DownloadData data) {
                        if (data != null && !TextUtils.isEmpty((data).getActionUrl())){
                            adCard.actionUrl = data.getActionUrl();
                            tencentAdData.setDownloadData(data);
                            adCard.thirdAdData = tencentAdData;
                        }
                        dealWithDownload();
                    }
                });
                // True is returned before the reply arrives. onObtainData replaces actionUrl and
                // the download data only when a non-empty action URL comes back, but calls
                // dealWithDownload either way.
                return true;
            }
            else {
                if (helper.openWithDeepLink(context)){
                    ThirdAdMonitorHelper.newInstance(adCard).reportThirdPartyEvents(adCard.getClickUrl());
                    return true;
                }
            }
        }
        return false;
    }

    private void confirmDownload(){

    }

    final void dealWithDownload(){

    }
}
