/*
 * Handles the answer to a location permission request for ServiceRoadmapActivity. A grant
 * re-centres the activity's map on its location marker, and a denial shows a notice. Both calls
 * read the activity's fields directly and keep no state of their own.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * With the location permission the map follows "my location"; without it only the target shows.
 */
class LocationPermissionCallback implements OnPermission {

    final ServiceRoadmapActivity activity;

    LocationPermissionCallback(ServiceRoadmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // Either field may still be null here, and then a grant leaves the camera where it is;
        // changeLatLng moves the centre and keeps the zoom.
        if (activity.locationMarker != null && activity.aMap != null) {
            activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(activity.locationMarker.getPosition()));
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        activity.notice("未开启定位权限");
    }
}
