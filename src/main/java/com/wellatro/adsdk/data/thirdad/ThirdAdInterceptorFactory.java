/*
 * Builds the third-party data for a clicked card and picks its landing-page interceptor by ad
 * type.
 */
package com.wellatro.adsdk.data.thirdad;

import android.content.Context;

import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.video.report.OriginVideoClickData;

public class ThirdAdInterceptorFactory {
    public static IOpenLandingPageInterceptor getThirdAdInterceptor(Context context, AdvertisementCard adCard, OriginVideoClickData mAllClickParamData){
        ThirdAdData thirdAdData = ThirdAdDataFactory.generateThirdAdData(adCard, mAllClickParamData);
        // The data is stored before any interceptor exists, so code reading adCard.thirdAdData
        // sees this click's data. The casts below match the subclass the data factory returns for
        // each type.
        adCard.thirdAdData = thirdAdData;
        if (ThirdAdData.getAdType(adCard) == ThirdAdData.AD_TENCENT){
            return new TencentInterceptor(context,adCard,(TencentAdData)thirdAdData);
        }
        else if (ThirdAdData.getAdType(adCard) == ThirdAdData.AD_360){
            return new Ad360Interceptor(context,adCard,(Ad360Data)thirdAdData);
        }

        else {
            return new ThirdAdInterceptor(context,adCard);
        }
    }
}
