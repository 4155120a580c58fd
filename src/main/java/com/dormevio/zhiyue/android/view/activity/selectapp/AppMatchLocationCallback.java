/*
 * Receives a location fix from the city picker and forwards it to AppMatchHelper, which asks for a
 * matching app. A non-null fix is stored on the helper's shared lbs field as a
 * "longitude,latitude" string. A null fix reports failure through the helper's callback. In both
 * cases the helper's getMatchApp is then called with lbs as the first argument.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.Logger;

class AppMatchLocationCallback implements CityPicker.LocationListener {

    final AppMatchHelper helper;

    AppMatchLocationCallback(AppMatchHelper helper) {
        this.helper = helper;
    }

    /**
     * Runs on each location update and always ends by calling helper.getMatchApp, so a match
     * request follows every callback.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.debug("SelectAppAutomateHelp", "onLocationChanged 定位成功");
        if (aMapLocation != null) {
            // Longitude comes first. For example, longitude 116.4 and latitude 39.9 give lbs
            // "116.4,39.9".
            helper.lbs = Double.toString(aMapLocation.getLongitude()) + ","
                    + Double.toString(aMapLocation.getLatitude());
            Logger.debug("SelectAppAutomateHelp",
                    "GetLocationMatchApp GPS_PROVIDER  lbs: " + helper.lbs);
        } else {
            helper.callback.onFailed("aMapLocation is null ");
            Logger.debug("SelectAppAutomateHelp",
                    "GetLocationMatchApp aMapLocation is null ");
        }

        // The second and third arguments are passed as empty strings, so only lbs carries data
        // from this path.
        helper.getMatchApp(helper.lbs, "", "");
    }
}
