/*
 * Gets a one-shot device location through the AMap location SDK and passes the outcome to a single
 * LocationListener. The constructor builds the SDK client either at once or, on API 23+ targets,
 * after XXPermissions grants access through LocationPermissionCallback. startLocation checks
 * permission, then tries to answer from a recent cached fix, and starts the SDK only when no
 * cached fix is fresh enough. SDK results arrive in onLocationChanged, which stores successful
 * fixes in ZhiyueModel and can trigger a city-area lookup through CityMetaCallback.
 * destroyLocation releases the client and drops the listener.
 */
package com.dormevio.zhiyue.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol;
import com.amap.api.location.AMapLocationClientOption.GeoLanguage;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.hjq.permissions.XXPermissions;

import java.security.MessageDigest;
import java.util.Locale;

public class CityPicker implements AMapLocationListener {

    private static final String LOG_TAG = "LocationManagerZhiyue";

    /**
     * Receives null when permission is missing or the SDK reports a failure; otherwise it receives
     * a successful fix, either fresh from the SDK or taken from cache.
     */
    public interface LocationListener {
        void onLocationChanged(AMapLocation location);
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public CityPicker(Activity activity) {
        this.activity = activity;

        // Apps targeting below API 23 get location permissions at install time, so the client is
        // built here directly. From API 23 the runtime request must be granted first, and
        // initLocation then runs later from the permission callback, so locationClient stays null
        // until then.
        if (activity.getApplicationInfo().targetSdkVersion < 23) {// Android 6.0
            initLocation(activity);
        } else {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(new LocationPermissionCallback(this, activity));
        }
    }

    /**
     * 初始化定位
     */
    final void initLocation(Activity activity) {
        // 设置高德 API Key
        String apiKey = ZhiyueApplication.getInstance().getAmapApiKey();
        // The key from the application takes precedence and the string resource is the fallback. A
        // blank resource, or one equal to the literal "null", leaves every SDK key unset.
        // Whichever key is chosen goes to the location client, the map SDK and the search service
        // settings alike.
        if (StringUtils.hasContent(apiKey)) {
            Logger.debug(LOG_TAG, "initLocation startup setApiKey : " + apiKey);
            AMapLocationClient.setApiKey(apiKey);
            MapsInitializer.setApiKey(apiKey);
            ServiceSettings.getInstance().setApiKey(apiKey);
        } else {
            String amapApiKey = activity.getString(R.string.amap_api_key);
            if (!StringUtils.hasContent(amapApiKey) || "null".equals(amapApiKey)) {

            } else {
                Logger.debug(LOG_TAG, "initLocation configs setApiKey : " + amapApiKey);
                AMapLocationClient.setApiKey(amapApiKey);
                MapsInitializer.setApiKey(amapApiKey);
                ServiceSettings.getInstance().setApiKey(amapApiKey);
            }
        }

        // The client is built on the application context rather than the activity.
        // The SDK refuses to build a client (it throws) until its privacy terms are agreed; the
        // client then stays null and startLocation only logs.
        try {
            locationClient = new AMapLocationClient(activity.getApplicationContext());
            clientOption = createClientOption();
            locationClient.setLocationOption(clientOption);
            //设置定位监听
            locationClient.setLocationListener(this);
        } catch (Exception e) {
            Logger.errorWithThrowable(LOG_TAG, "initLocation error ", e);
        }

        // Runs whether or not the client was built; logSha1 computes the fingerprint only once per
        // process.
        logSha1(activity);
    }

    /**
     * Either coarse or fine permission is enough. startLocation uses this check as its gate before
     * touching the client.
     */
    public static boolean hasLocationPermission(Activity activity) {
        boolean hasLocationPerm = XXPermissions.isHasPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                || XXPermissions.isHasPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION);
        return hasLocationPerm;
    }

    /**
     * 应用签名的 SHA1
     */
    private static String sha1Signature;

    /**
     * Hashes the first signing certificate with SHA-1, writes it as colon-separated upper-case hex
     * and caches it in sha1Signature, so later calls skip the work. Any failure is only logged.
     */
    public static void logSha1(Context context) {
        try {
            if (StringUtils.isBlank(sha1Signature)) {
                PackageInfo info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNATURES);
                byte[] cert = info.signatures[0].toByteArray();
                byte[] publicKey = MessageDigest.getInstance("SHA1").digest(
                        cert);
                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < publicKey.length; i++) {
                    String appendString = Integer
                            .toHexString(0xFF & publicKey[i])
                            .toUpperCase(Locale.US);
                    // Integer.toHexString drops leading zeros, so a byte 0x0A yields "A" and is
                    // padded to "0A", which keeps every byte at two digits.
                    if (appendString.length() == 1)
                        hexString.append("0");
                    hexString.append(appendString);
                    hexString.append(":");
                }
                String result = hexString.toString();
                // Drops the colon added after the last byte, so "AB:0C:" becomes "AB:0C".
                sha1Signature = result.substring(0, result.length() - 1);
                Logger.debug(LOG_TAG, "SHA1: " + sha1Signature);
            }

        } catch (Exception e) {
            Logger.errorWithThrowable(LOG_TAG, "getSHA1  error ", e);
        }

    }

    /**
     * 根据默认设置初始化AMapLocationClientOption对象
     */
    private AMapLocationClientOption createClientOption() {
        // Requests a single fix in high-accuracy mode, not GPS-first, with a 5000 ms network
        // timeout, a 2000 ms interval, no address lookup and the SDK's own location cache enabled.
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        clientOption.setGpsFirst(false);
        clientOption.setHttpTimeOut(5000);
        clientOption.setInterval(2000);
        clientOption.setNeedAddress(false);
        clientOption.setOnceLocation(true);
        clientOption.setOnceLocationLatest(false);
        AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
        // setLocationProtocol is a static call on the option class, so the HTTP protocol is not
        // stored on this instance.
        AMapLocationClientOption.setLocationProtocol(protocol);
        clientOption.setSensorEnable(false);
        clientOption.setWifiScan(true);
        clientOption.setLocationCacheEnable(true);
        clientOption.setGeoLanguage(GeoLanguage.DEFAULT);
        return clientOption;
    }

    /**
     * 设置是否需要返回市区信息，并开始定位
     * 
     * @param needCityArea
     */
    public void requestLocation(boolean needCityArea) {
        // The flag persists after this call. A later plain startLocation reuses the last value,
        // and updateCityArea reads it only when an SDK result arrives.
        this.needCityArea = needCityArea;
        this.startLocation();
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        try {
            // Without permission the listener hears null at once, and the SDK is never started.
            if (!hasLocationPermission(activity)) {
                Logger.debug(LOG_TAG, "startLocation not has Permission");
                if (listener != null) {
                    listener.onLocationChanged(null);
                }
                return;
            }

            // The SDK's last known fix is compared with the fix cached in ZhiyueModel. An answer
            // from cache skips the model update and the city-area lookup that onLocationChanged
            // performs.
            boolean bReturn = tryUpdateLocationResult(locationClient
                    .getLastKnownLocation());
            if (!bReturn) {
                locationClient.setLocationOption(clientOption);
                locationClient.startLocation();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(LOG_TAG, "startLocation error ", e);
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        try {
            locationClient.stopLocation();
        } catch (Exception e) {
            Logger.errorWithThrowable(LOG_TAG, "stopLocation error ", e);
        }

    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        try {
            // The null check makes a repeated destroy a no-op. Clearing the listener also stops
            // any later result from being delivered.
            if (null != locationClient) {
                locationClient.onDestroy();
                locationClient = null;
                clientOption = null;
                listener = null;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(LOG_TAG, "stopLocation error ", e);
        }

    }

    /**
     * 刷新用户市区信息
     * 
     * @param location
     */
    private void updateCityArea(AMapLocation location) {
        // Runs only when requestLocation(true) was the last call to requestLocation. lonLat puts
        // longitude first, e.g. "116.4,39.9", and CityMetaCallback stores the area id that the
        // server returns.
        if (!needCityArea) {
            return;
        }

        ZhiyueApplication application = ZhiyueApplication.getInstance();
        ZhiyueModel model = application.getZhiyueModel();
        String lonLat = location.getLongitude() + "," + location.getLatitude();
        model.getBigcityArea(application, lonLat, location.getCity(),
                new CityMetaCallback(this, model));
    }

    /**
     * 0xdbba0 is 900000 ms, i.e. 15 minutes. A fix older than that is never reused by
     * tryUpdateLocationResult.
     */
    private static long cacheValidMillis = 0xdbba0/*15分钟*/;
    /**
     * Used for the permission check and for reading the cached fix from the model.
     */
    Activity activity;
    private LocationListener listener;
    /**
     * 是否需要请求用户的市区信息
     */
    private boolean needCityArea = false;
    /**
     * Null until initLocation succeeds, and null again after destroyLocation.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption clientOption = null;

    /**
     * 尝试更新定位结果，如果能更新返回true，否则false
     *
     * @param location
     *            新定位结果
     * @return
     */
    private boolean tryUpdateLocationResult(AMapLocation location) {
        Logger.debug(LOG_TAG, "tryUpdateLocationResult start");
        try {
            AMapLocation currLocation = getLastKnownLocation();
            if (null == location && null == currLocation) {
                Logger.debug(LOG_TAG,
                        "tryUpdateLocationResult location == null && currLocation==null");
                return false;
            }
            if (null == location) {
                Logger.debug(LOG_TAG,
                        "tryUpdateLocationResult location == null");
            }
            if (null == currLocation) {
                Logger.debug(LOG_TAG,
                        "tryUpdateLocationResult currLocation == null");
            }
            // The SDK fix wins only if a cached fix exists, the SDK fix is newer and successful,
            // and it is under 15 minutes old. Example: with the cached fix at t=0, the SDK fix at
            // t=300000 and now at 600000, 300000 + 900000 > 600000, so the SDK fix is delivered.
            // With no cached fix in the model, even a fresh SDK fix is ignored.
            if (null != currLocation
                    && null != location
                    && location.getTime() > currLocation.getTime()
                    && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                    && location.getTime() + cacheValidMillis > System.currentTimeMillis()
                    ) {
                Logger.debug(LOG_TAG,
                        "tryUpdateLocationResult location 比缓存结果新");
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
                return true;
            } else if (null != currLocation && currLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS &&
                    currLocation.getTime() + cacheValidMillis > System.currentTimeMillis()) {
                Logger.debug(LOG_TAG,
                        "tryUpdateLocationResult currLocation 缓存结果在有效期内");
                if (listener != null) {
                    listener.onLocationChanged(currLocation);
                }
                return true;
            }

        } catch (Exception e) {
            Logger.errorWithThrowable(LOG_TAG,
                    "tryUpdateLocationResult error ", e);
        }

        Logger.debug(LOG_TAG, "tryUpdateLocationResult return false");
        // An exception, for example from the model lookup, also ends here, so startLocation goes
        // on to start a new SDK request.
        return false;
    }

    /**
     * Reads the fix cached in ZhiyueModel, which onLocationChanged writes via setLocation after
     * each success; returns null when there is no model.
     */
    private AMapLocation getLastKnownLocation() {
        ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        if (zhiyueModel != null) {
            return zhiyueModel.getLocation(activity);
        }else{
            return  null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        try {
            if (null == location) {
                Logger.debug(LOG_TAG, "onLocationChanged location==null return");
                return;
            }

            // 刷新用户市区信息
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                this.updateCityArea(location);
            }

            StringBuffer sb = new StringBuffer();
            if (location.getErrorCode() == 0) {

                // Caching happens only for successful fixes, and this cached fix is what
                // tryUpdateLocationResult reuses later.
                ZhiyueApplication.getInstance().getZhiyueModel().setLocation(location);

                sb.append("定位成功 -- ");
                sb.append(" 定位类型: " + location.getLocationType());
                sb.append(" | 经    度    : " + location.getLongitude());
                sb.append(" | 纬    度    : " + location.getLatitude());
                sb.append(" | 精    度    : " + location.getAccuracy() + "米");

                if (listener != null) {
                    listener.onLocationChanged(location);
                }

            } else {
                // 定位失败
                sb.append("定位失败 -- ");
                sb.append(" 错误码:" + location.getErrorCode());
                sb.append(" | 错误信息:" + location.getErrorInfo());
                sb.append(" | 错误描述:" + location.getLocationDetail());

                // A failure reaches the listener as null; the error code and details are only
                // logged.
                if (listener != null) {
                    listener.onLocationChanged(null);
                }
            }

            Logger.debug(LOG_TAG, "onLocationChanged ： " + sb.toString());

        } catch (Exception e) {
            Logger.errorWithThrowable(LOG_TAG, "onLocationChanged error ", e);
        }
    }

}
