/*
 * Location listener for the app list screen. Every path loads the list. A fix stores its
 * coordinates on the activity before loading, a failure loads with the location already held, and
 * a timeout schedules the given runnable to run after two seconds.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.region.LocationHelper;

class RegionLocationListener implements LocationHelper.RegionLocateListener {

    final SelectAppListActivity activity;
    final Handler handler;
    final Runnable runnable;

    RegionLocationListener(SelectAppListActivity activity, Handler handler, Runnable runnable) {
        this.activity = activity;
        this.handler = handler;
        this.runnable = runnable;
    }

    /**
     * The pending retry is cancelled before loading so that the timeout runnable does not load the
     * list a second time.
     */
    @Override
    public void onLocated(AMapLocation loc) {
        if (StringUtils.hasContent(Double.toString(loc.getLatitude()))
                && StringUtils.hasContent(Double.toString(loc
                .getLongitude()))) {
            // Stored as "longitude,latitude", the same order AppMatchLocationCallback uses.
            activity.location = Double.toString(loc.getLongitude()) + ","
                    + Double.toString(loc.getLatitude());
        }
        // The handler and runnable may be null here, and the null check keeps the removal from
        // failing.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        activity.loadList(activity.location);
    }

    /**
     * Loads straight away with whatever location the activity already holds, which may be unset.
     */
    @Override
    public void onLocateFailed() {
        activity.loadList(activity.location);
    }

    /**
     * 2000 is in milliseconds, so the runnable passed in runs two seconds later through the
     * handler.
     */
    @Override
    public void onLocateTimeout() {
        handler.postDelayed(runnable, 2000);
    }
}
