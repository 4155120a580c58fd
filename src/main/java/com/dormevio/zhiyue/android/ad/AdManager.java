/*
 * Starts exactly one ad backend from the app's ad config, and only when the config is non-null and
 * the user has agreed to the privacy policy.
 */
package com.dormevio.zhiyue.android.ad;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.AdConfigSource;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.tt.TtAdHelper;
import com.dormevio.zhiyue.android.ad.wellatro.AdConfig;
import com.dormevio.zhiyue.android.utils.Logger;

public class AdManager {
    public static String TAG = "AdManager";

    public static void initAds(AdConfigSource adConfigSource) {

        if (adConfigSource == null) {
            return;
        }

        Logger.debug(TAG, "init start");

        // Returning here starts neither SDK, so initAds has to be called again after consent is
        // given.
        if (!ZhiyueApplication.getInstance().isPrivacyAgreed()) {
            Logger.error(TAG, "init  用户没同意隐私协议，不能获取");
            return;
        }

        // "1" selects the WellaTro ads, anything else the tt ads
        if (TextUtils.equals("1", adConfigSource.getAdType())) {
            AdConfig.initWellaTro(adConfigSource);
        }else{
            TtAdHelper.initFromConfig(adConfigSource);
        }
    }
}
