/*
 * Passes city picker location updates to a LocationHelper caller. Each update, even a null one, is
 * first stored as the helper's lastLocation. The callback then gets onLocationReceived for a
 * location or onLocationFailed for null.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.CityPicker;

class LocationChangeListener implements CityPicker.LocationListener {
    final LocationHelper.LocationCallback callback;
    final LocationHelper outer;

    LocationChangeListener(LocationHelper outer, LocationHelper.LocationCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        outer.lastLocation = location;

        // With no callback, the location is still recorded.
        if (callback != null) {
            if (location != null) {
                callback.onLocationReceived(location);
            } else {
                callback.onLocationFailed();
            }
        }
    }
}
