/*
 * Prepares the per-network data for one click. For Tencent and 360 cards it reuses the card's
 * thirdAdData, or creates one, and attaches fresh click data from the recorded touch values. Other
 * cards get their existing data or a new base ThirdAdData. The result is not stored on the card;
 * ThirdAdInterceptorFactory does that.
 */
package com.wellatro.adsdk.data.thirdad;

import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.video.report.OriginVideoClickData;

public class ThirdAdDataFactory {
    public static ThirdAdData generateThirdAdData(AdvertisementCard adCard, OriginVideoClickData mAllClickParamData){

        // For Tencent and 360 cards this must be null or already the matching subclass, since it
        // is cast below.
        ThirdAdData thirdAdData = adCard.thirdAdData;
        TencentAdData tencentAdData ;
        Ad360Data ad360Data ;

        if ((ThirdAdData.AD_TENCENT == ThirdAdData.getAdType(adCard))) {
            if (thirdAdData != null) {
                tencentAdData = (TencentAdData) thirdAdData;
            } else {
                tencentAdData = new TencentAdData();
            }

            // A new ClickData replaces any earlier one, so each click carries only its own values.
            // mAllClickParamData must be non-null here and in the 360 branch.
            tencentAdData.setClickData(new TencentAdData.ClickData()
                    .setDownX(mAllClickParamData.getDownX())
                    .setDownY(mAllClickParamData.getDownY())
                    .setUpX(mAllClickParamData.getUpX())
                    .setUpY(mAllClickParamData.getUpY())
                    .setWidth(mAllClickParamData.getWidth())
                    .setHeight(mAllClickParamData.getHeight())
            );
            return tencentAdData;
        }else if (ThirdAdData.AD_360 == ThirdAdData.getAdType(adCard)){
            if (thirdAdData != null){
                ad360Data = (Ad360Data) thirdAdData;
            }
            else {
                ad360Data = new Ad360Data();
            }

            // For 360, the down position becomes the offset, alongside the start and end times.
            // The up position, width and height are not used.
            ad360Data.setClickData(new Ad360Data.ClickData()
                    .setOffsetX(mAllClickParamData.getDownX())
                    .setOffsetY(mAllClickParamData.getDownY())
                    .setStartTime(mAllClickParamData.getStartTime())
                    .setEndTime(mAllClickParamData.getEndTime())
            );
            return ad360Data;
        }

        if (thirdAdData != null) {
            return thirdAdData;
        }

        return new ThirdAdData();
    }
}
