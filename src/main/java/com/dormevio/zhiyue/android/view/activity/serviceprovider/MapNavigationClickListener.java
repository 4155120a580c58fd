/*
 * Sends the target point to whatever app on the device handles a geo: URI, labelled with the
 * activity's title. When no app can take the intent, the activity shows a notice instead.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Hands the target to a map app on the device for the route.
 */
class MapNavigationClickListener implements View.OnClickListener {

    final ServiceRoadmapActivity activity;
    final double lat;
    final double lng;

    MapNavigationClickListener(ServiceRoadmapActivity activity, double lat, double lng) {
        this.activity = activity;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void onClick(View v) {
        // For lat 31.2, lng 121.5 and title "A B" this builds geo:31.2,121.5?q=31.2,121.5(A%20B).
        // A null title gives an empty label "()".
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(activity.title == null ? "" : activity.title) + ")");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            activity.notice("没有可用的地图应用");
        }
    }
}
