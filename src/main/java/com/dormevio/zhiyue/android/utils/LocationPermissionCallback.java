/*
 * Receives the result of the location permission request made in the CityPicker constructor. A
 * grant runs initLocation, so the SDK client is built only after access is granted; a denial does
 * nothing.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;

import com.hjq.permissions.OnPermission;

import java.util.List;

class LocationPermissionCallback implements OnPermission {
    final CityPicker locationManager;
    final Activity activity;

    LocationPermissionCallback(CityPicker cityPicker, Activity activity) {
        this.locationManager = cityPicker;
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> list, boolean flag) {
        locationManager.initLocation(activity);
    }

    @Override
    public void noPermission(List<String> list, boolean flag) {

    }
}
