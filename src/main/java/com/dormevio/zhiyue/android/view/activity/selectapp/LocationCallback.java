/*
 * Reacts to a region locate attempt. Success first stores the position in host.location and then
 * fetches the app list and region data. Failure fetches at once with whatever location the host
 * already holds. A timeout posts the given runnable to run 2000 ms later.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.region.LocationHelper;

class LocationCallback implements LocationHelper.RegionLocateListener {

    final SelectCityDistrictActivity host;
    final Handler handler;
    final Runnable runnable;

    LocationCallback(SelectCityDistrictActivity host, Handler handler, Runnable runnable) {
        this.host = host;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void onLocateFailed() {
        // On failure the fetch still happens, using the current location.
        host.fetchAppListAndRegion(host.currAppId, host.location);
    }

    @Override
    public void onLocated(AMapLocation result) {
        if (StringUtils.hasContent(Double.toString(result.getLatitude()))
                && StringUtils.hasContent(Double.toString(result.getLongitude()))) {
            // location is "longitude,latitude", longitude first. For example, 116.4 and 39.9 give
            // "116.4,39.9".
            host.location = Double.toString(result.getLongitude())
                    + "," + Double.toString(result.getLatitude());
        }

        if (handler != null && runnable != null) {
            // Removing the pending runnable stops a timeout's delayed work from running a second
            // fetch once a real location has arrived.
            handler.removeCallbacks(runnable);
        }
        host.fetchAppListAndRegion(host.currAppId, host.location);
    }

    @Override
    public void onLocateTimeout() {
        handler.postDelayed(runnable, 2000);
    }
}
