/*
 * Receives location updates from CityPicker and stores each non-null location application-wide via
 * ZhiyueApplication.setLocation. Null updates are ignored.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.CityPicker;

class SquareSearchLocationListener implements CityPicker.LocationListener {

    final SquareSearchActivity activity;

    SquareSearchLocationListener(SquareSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            ZhiyueApplication.setLocation(amapLocation);
        }
    }
}
