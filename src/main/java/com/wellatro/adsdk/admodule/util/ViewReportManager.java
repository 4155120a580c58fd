package com.wellatro.adsdk.admodule.util;

import android.os.Handler;
import android.os.Looper;

import com.wellatro.adsdk.data.AdvertisementCard;

/**
 * Reports an ad view at once ("view_0s") and, if the ad stays shown for a second, the one-second
 * view ("view"). Cancelling drops the pending one-second report.
 */
public class ViewReportManager {
    private static final long VIEW_DELAY = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdvertisementCard mAdCard;
    private final Runnable mDelayReport = new Runnable() {
        @Override
        public void run() {
            AdvertisementUtil.reportViewNSEvent(mAdCard);
        }
    };

    public void setAdCard(AdvertisementCard card) {
        mAdCard = card;
    }

    public void doViewReport() {
        if (mAdCard == null) {
            return;
        }
        AdvertisementUtil.reportViewEvent(mAdCard);
        mHandler.removeCallbacks(mDelayReport);
        mHandler.postDelayed(mDelayReport, VIEW_DELAY);
    }

    public void cancelViewDelayReport() {
        mHandler.removeCallbacks(mDelayReport);
    }
}
