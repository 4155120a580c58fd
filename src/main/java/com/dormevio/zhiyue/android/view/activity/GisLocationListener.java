/*
 * Stores each non-null location fix on the gis request and, if that request is still waiting,
 * replies to the page with the fix right away.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.CityPicker;

class GisLocationListener implements CityPicker.LocationListener {

    private final GetGisInfoJsApi outer;

    GisLocationListener(GetGisInfoJsApi outer) {
        this.outer = outer;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        outer.lastLocation = aMapLocation;
        if (outer.waitingForLocation) {
            outer.sendLocationToJs();
        }
    }
}
