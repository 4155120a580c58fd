/*
 * Stores each location fix from the activity's CityPicker as the application-wide location.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.CityPicker;

class LocationChangeListener implements CityPicker.LocationListener {

    final NewSearchActivity activity;

    LocationChangeListener(NewSearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored, so whatever location was stored before is kept.
        if (aMapLocation != null) {
            ZhiyueApplication.setLocation(aMapLocation);
        }
    }
}
