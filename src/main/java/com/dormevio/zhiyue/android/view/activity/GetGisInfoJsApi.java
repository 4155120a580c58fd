/*
 * Answers the page's getGisInfo request by calling ZhiYue.gis(lat,lng) in the web view. If a fix
 * is already cached it replies at once. With location permission it marks itself waiting and
 * schedules a retry five seconds later, and whichever of the location listener or the retry task
 * comes first sends the reply. Without permission it replies with 0,0. The waitingForLocation flag
 * is shared with both helpers and cleared on every reply, so the later of the two does not send
 * again.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.hjq.permissions.XXPermissions;

public class GetGisInfoJsApi extends JsApi {
    Activity activity;
    WebView webView;
    AMapLocation lastLocation;
    static int jsApiCode = 0;
    boolean waitingForLocation = false;
    private CityPicker locationHelper;
    boolean hasLocationPermission = false;

    public GetGisInfoJsApi(Activity activity, WebView webView) {
        super("getGisInfo", jsApiCode);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        if (!hasLocationPermission)
            hasLocationPermission = requestLocation();

        if (lastLocation != null) {
            sendLocationToJs();
        } else {
            if (hasLocationPermission) {
                waitingForLocation = true;
                new Handler().postDelayed(new GisRetryTask(this), 5000);
            } else {
                sendLocationToJs();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.destroyLocation();
            locationHelper = null;
        }
    }

    public boolean requestLocation() {
        // Permission counts as missing only when the target SDK is 23 or newer and neither coarse
        // nor fine location is granted. Otherwise the location helper is created once and
        // positioning starts, with each fix stored in lastLocation.
        if ((activity.getApplicationInfo().targetSdkVersion >= 23)
                && (!XXPermissions.isHasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION))
                && (!XXPermissions.isHasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION))) {
            hasLocationPermission = false;
        } else {
            hasLocationPermission = true;
            if (locationHelper == null)
                locationHelper = new CityPicker(activity);
            locationHelper.setListener(new GisLocationListener(this));
            locationHelper.startLocation();
        }
        return hasLocationPermission;
    }

    final void sendLocationToJs() {
        String js = "javascript:ZhiYue.gis(";

        String gis = "0,0";
        if (lastLocation != null)
            gis = Double.toString(lastLocation.getLatitude()) + "," + Double.toString(lastLocation.getLongitude());
        js += gis;

        js += ")";

        webView.loadUrl(js);
        waitingForLocation = false;
    }
}
