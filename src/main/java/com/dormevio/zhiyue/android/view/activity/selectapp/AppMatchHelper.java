/*
 * Drives automatic app matching for an activity. checkLocationPermission either reports failure at
 * once through the MatchCallback given to the constructor or starts a location request through the
 * CityPicker the constructor creates. getMatchApp runs a MatchAppTask whose result goes to a
 * MatchAppCallback built on this helper, so the constructor must run before either method.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.selectApp.MatchAppResult;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.Logger;

public class AppMatchHelper {

    /**
     * Result sink for matching: onSuccess carries the matched app, and onFailed carries a short
     * message such as the no-permission text.
     */
    public interface MatchCallback {
        void onSuccess(MatchAppResult appResult);

        void onFailed(String msg);
    }

    Activity activity;
    final ZhiyueModel zhiyueModel;
    private ZhiyueApplication app;
    String lbs = "";
    private CityPicker locationHelper;
    MatchCallback callback;

    public AppMatchHelper(Activity activity, MatchCallback callback) {
        this.activity = activity;
        this.callback = callback;
        app = ZhiyueApplication.getInstance();
        zhiyueModel = app.getZhiyueModel();
        if (locationHelper == null) {
            locationHelper = new CityPicker(activity);
        }
    }

    public void checkLocationPermission() {
        // Failure needs both permissions to be missing; holding either coarse or fine location is
        // enough to go on to requestLocation.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("SelectAppAutomateHelp", "GetRecommendApp 无定位权限");
            callback.onFailed("无定位权限");
        } else {
            Logger.debug("SelectAppAutomateHelp", "GetRecommendApp 有定位权限");
            requestLocation();
        }
    }

    private void requestLocation() {
        // The listener is set before startLocation so that no location result can arrive without a
        // handler.
        locationHelper.setListener(new AppMatchLocationCallback(this));
        locationHelper.startLocation();
    }

    /**
     * It logs the three inputs and then executes the task asynchronously, so it returns before any
     * match result exists.
     */
    final void getMatchApp(String location, String phones, String ip) {
        Logger.debug("SelectAppAutomateHelp", "asyncGetMatchApp lbs : " + location
                + "   phones : " + phones + "   ip : " + ip);
        new MatchAppTask(this, location, phones, ip)
                .setCallback(new MatchAppCallback(this)).execute();
    }

}
