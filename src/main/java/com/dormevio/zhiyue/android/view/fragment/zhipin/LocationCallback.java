/*
 * Receives location fixes and stores each one on the fragment as a "longitude,latitude" string.
 * JobListQuery sends this string when sorting by location, and it is also passed to the header
 * controller when that controller exists.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.Logger;

class LocationCallback implements CityPicker.LocationListener {
    final ZhipinJobResumeFragment outer;

    LocationCallback(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
        this.outer = zhipinJobResumeFragment;
    }

    @Override
    public void onLocationChanged(final AMapLocation aMapLocation) {
        Logger.debug("ZhipinJobResumeFragment","startLocation onLocationChanged-AMap");
        // A null fix leaves the previous lbs value in place; for example, longitude 116.4 and
        // latitude 39.9 give "116.4,39.9".
        if (aMapLocation != null) {
            this.outer.lbs = Double.toString(aMapLocation.getLongitude()) + "," + Double.toString(aMapLocation.getLatitude());
            Logger.debug("ZhipinJobResumeFragment","startLocation lbs : " + this.outer.lbs);
            if (this.outer.resumeController != null) {
                this.outer.resumeController.setLbs(this.outer.lbs);
            }
        }
    }
}
