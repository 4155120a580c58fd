/*
 * Receives location updates and keeps the activity's location marker in step with them. Each valid
 * fix is stored in lastLocation, and the single marker is created or moved. The first fix after
 * fitBounds is set also widens the activity's boundsBuilder with the fix and moves the camera to
 * show the whole box.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.CityPicker;

/**
 * Puts "my location" on the map; the first fix fits the map to it and the target.
 */
class RoadmapLocationListener implements CityPicker.LocationListener {

    final ServiceRoadmapActivity activity;

    RoadmapLocationListener(ServiceRoadmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null fixes, fixes with a non-zero error code, and fixes that arrive before the map
        // exists are dropped without touching any state.
        if (location == null || location.getErrorCode() != 0 || activity.aMap == null) {
            return;
        }
        activity.lastLocation = location;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The marker is added once, with the icon centred on the point by the 0.5/0.5 anchor, and
        // later fixes only move it.
        if (activity.locationMarker == null) {
            activity.locationMarker = activity.aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location_ico)).anchor(0.5f, 0.5f));
        } else {
            activity.locationMarker.setPosition(latLng);
        }
        // fitBounds is a one-shot flag, cleared before the camera move so that later fixes never
        // refit the view.
        if (activity.fitBounds) {
            activity.fitBounds = false;
            activity.boundsBuilder.include(latLng);
            // The 100 is padding in pixels between the bounds box and the map edges.
            activity.aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(activity.boundsBuilder.build(), 100));
        }
    }
}
