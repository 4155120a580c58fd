/*
 * Classifies an ad card into an integer type code by exact match on its DSP name, with boolean
 * shortcuts built on that code. Instances are the Serializable base type for the per-network data
 * kept in adCard.thirdAdData.
 */
package com.wellatro.adsdk.data.thirdad;

import android.text.TextUtils;

import com.wellatro.adsdk.data.AdvertisementCard;

import java.io.Serializable;

public class ThirdAdData implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public static final int AD_DEFAULT = 0;
    public static final int AD_TENCENT  = 1;
    public static final int AD_ZHONGMENG = 2;
    public static final int AD_360 = 3;
    public static final int AD_BAIDU = 4;
    public static final int AD_TOUTIAO = 5;


    public static final String DSPNAME_TOUTIAO = "ChuanShanJia";

    /**
     * Comparisons are case-sensitive. A null card or an unlisted name gives AD_DEFAULT, so
     * "Tengxun" gives AD_TENCENT but "tengxun" gives AD_DEFAULT.
     */
    public static int getAdType(AdvertisementCard adCard) {
        if (adCard == null) {
            return AD_DEFAULT;
        }

        if (TextUtils.equals("Tengxun", adCard.getDspName())) {
            return AD_TENCENT;
        }

        if (TextUtils.equals("Zhongmeng", adCard.getDspName())) {
            return AD_ZHONGMENG;
        }

        if(TextUtils.equals("360", adCard.getDspName())){
            return AD_360;
        }

        if(TextUtils.equals("BaiDu", adCard.getDspName())){
            return AD_BAIDU;
        }

        if (TextUtils.equals(DSPNAME_TOUTIAO, adCard.getDspName())){
            return AD_TOUTIAO;
        }


        return AD_DEFAULT;
    }

    /**
     * Uses the same name mapping as the card overload, so the two lists must change together.
     */
    public static int getAdType(String dspName) {

        if (TextUtils.equals("Tengxun", dspName)) {
            return AD_TENCENT;
        }

        if (TextUtils.equals("Zhongmeng", dspName)) {
            return AD_ZHONGMENG;
        }

        if(TextUtils.equals("360", dspName)){
            return AD_360;
        }

        if(TextUtils.equals("BaiDu", dspName)){
            return AD_BAIDU;
        }

        if (TextUtils.equals(DSPNAME_TOUTIAO, dspName)){
            return AD_TOUTIAO;
        }

        return AD_DEFAULT;
    }

    /**
     * Counts Tencent, Zhongmeng, 360 and Toutiao as third-party; Baidu and unlisted names are not.
     */
    public static boolean isThirdAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_TENCENT
                || getAdType(adCard) == AD_ZHONGMENG
                || getAdType(adCard) == AD_360
                || getAdType(adCard) == AD_TOUTIAO;

    }

    public static boolean isTencentAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_TENCENT;
    }

    public static boolean isBaiDuAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_BAIDU;
    }

    /**
     * Needs a non-null card, because a null card yields AD_DEFAULT and getAdsFrom is then called
     * on it.
     */
    public static boolean isLingXiAd(AdvertisementCard adCard){
        return getAdType(adCard) == AD_DEFAULT && TextUtils.equals(adCard.getAdsFrom(),"lingxi");
    }

    public static boolean isTouTioaAd(AdvertisementCard adCard){
        return getAdType(adCard) == AD_TOUTIAO;
    }
}
