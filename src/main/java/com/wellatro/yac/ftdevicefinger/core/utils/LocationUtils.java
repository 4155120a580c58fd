/*
 * Returns the last GPS fix cached by LocationManager, but only when PermissionUtils reports the
 * location permissions.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.util.ArrayList;

public class LocationUtils {

    //获取地理信息
    public static Location getLocation(Context mContext){
        //定义LocationManager对象
        try {
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Asks PermissionUtils about fine and coarse location together; a negative answer
            // returns null before LocationManager is used.
            if (!PermissionUtils.INSTANCE.hasPermissionGroup(permissionList,mContext)) {
                return null;
            }
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            // Only the GPS provider's cached fix is read and no update is requested, so the result
            // can be null or old.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Logs the coordinates and provider, or a fixed message for null; it has no other effect.
     */
    private static void updateToNewLocation(Location location) {
        if (location != null) {
            Log.d("---->","updateToNewLocation: 经纬度为：n" +
                    "维度：" +location.getLatitude()+"," +
                    "经度"+location.getLongitude()+
                    ",提供方:"+location.getProvider());
        } else {
            Log.d("---->", "无法获取地理信息");
        }
    }
}
