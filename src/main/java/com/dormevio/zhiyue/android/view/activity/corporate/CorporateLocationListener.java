/*
 * Receives location updates from CityPicker and stores the latest longitude and latitude as
 * strings on the shared CorporateHomeLoadController; a null location leaves the previously stored
 * values untouched.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.Logger;

class CorporateLocationListener implements CityPicker.LocationListener {
    final CorporateHomeLoadController controller;

    CorporateLocationListener(CorporateHomeLoadController controller) { this.controller = controller; }

    @Override
    public void onLocationChanged(AMapLocation location) {
        Logger.debug("CorporateHomeLoadController", "startLocation onLocationChanged-AMap");
        if (location != null) {
            // Written straight into the controller's fields, so whatever reads them next gets
            // these values; Double.toString keeps the full value, e.g. 121.47 becomes "121.47".
            controller.locationLon = Double.toString(location.getLongitude());
            controller.locationLat = Double.toString(location.getLatitude());
            Logger.debug("CorporateHomeLoadController", "startLocation location_lon: " + controller.locationLon);
            Logger.debug("CorporateHomeLoadController", "startLocation location_lat: " + controller.locationLat);
        }
    }
}
