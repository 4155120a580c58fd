/*
 * Runs one AMap location request for a city picker and reports exactly one of three outcomes: a
 * fix, a failure or a timeout. startLocation resets the located flag, attaches a listener to a
 * reused CityPicker and arms a 10-second timeout on the main-thread handler. A fix sets located
 * and cancels the timeout. stopLocation cancels the timeout and stops the picker.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.CityPicker;

/**
 * 城市选择页的定位：一次定位的结果、失败或超时交给 RegionLocateListener
 */
public class LocationHelper {

    public interface RegionLocateListener {
        void onLocateFailed();

        void onLocated(AMapLocation result);

        void onLocateTimeout();
    }

    private static final long TIMEOUT = 10000;

    final Activity activity;
    final Handler handler = new Handler();
    CityPicker cityPicker;
    RegionLocateListener listener;
    /**
     * Set once any fix arrives, successful or not, so a late timeout does nothing.
     */
    boolean located;

    /**
     * Fires only when no fix arrived within TIMEOUT and a listener is set.
     */
    final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!located && listener != null) {
                listener.onLocateTimeout();
            }
        }
    };

    public LocationHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnLocationListener(RegionLocateListener listener) {
        this.listener = listener;
    }

    /**
     * Without the location permission the locating fails at once.
     */
    public void startLocation() {
        // Cleared so that a fix from an earlier run does not suppress this run's timeout.
        located = false;
        if (!CityPicker.hasLocationPermission(activity)) {
            // Posted rather than called directly, so the listener hears of the failure after
            // startLocation returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLocateFailed();
                    }
                }
            });
            return;
        }
        if (cityPicker == null) {
            cityPicker = new CityPicker(activity);
        }
        // Replaced on every start, so only the latest listener gets fixes.
        cityPicker.setListener(new CityPicker.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Set before the timeout is removed and before any reporting, so a fix can never
                // be followed by a timeout.
                located = true;
                handler.removeCallbacks(timeoutRunnable);
                if (listener == null) {
                    return;
                }
                // An AMap error code of 0 means a usable fix; any other code is reported as a
                // failure.
                if (location.getErrorCode() == 0) {
                    listener.onLocated(location);
                } else {
                    listener.onLocateFailed();
                }
            }
        });
        cityPicker.startLocation();
        handler.postDelayed(timeoutRunnable, TIMEOUT);
    }

    public void stopLocation() {
        // Only the timeout is cancelled. A failure already posted for a missing permission still
        // reaches the listener.
        handler.removeCallbacks(timeoutRunnable);
        if (cityPicker != null) {
            cityPicker.stopLocation();
        }
    }
}
