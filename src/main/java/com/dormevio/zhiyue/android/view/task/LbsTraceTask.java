/*
 * Reports a location trace to the server: formats the fix, checks whether the network or GPS
 * provider is on and whether location permission is granted, then passes these codes with the type
 * string to the application's model. Nothing is written into the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;

import androidx.core.content.PermissionChecker;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.ZhiyueApplication;

public class LbsTraceTask extends AsyncQueryTask<AsyncQueryTask.QueryResult> {

    private AMapLocation location;
    private Context context;
    private String type;

    public LbsTraceTask(AMapLocation location, Context context, String type) {
        this.location = location;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void query(AsyncQueryTask<AsyncQueryTask.QueryResult>.QueryResult result) throws Exception {
        // Longitude comes first, e.g. longitude 116.4 and latitude 39.9 give "116.4,39.9".
        // location must be non-null.
        String loc = Double.toString(location.getLongitude()) + "," + Double.toString(location.getLatitude());

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isNetworkEnable = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // 1 when either provider is enabled, 0 only when both are off.
        int provider = isNetworkEnable || isGpsEnable ? 1 : 0;
        // Stays 1 below API 23, where runtime permission checks don't apply; from API 23 on it
        // becomes 3 if granted and 2 if not.
        int permission = 1;
        //6.0 动态权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = hasLocationPermission() ? 3 : 2;
        }

        // Not wrapped in try, so an exception here propagates out of query.
        ZhiyueApplication.getInstance().getZhiyueModel().traceLbs(loc, provider, permission, type);
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse location counts as granted.
        if(PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION,
                Process.myPid(), Process.myUid(), context.getPackageName()) == PackageManager.PERMISSION_GRANTED
                ||PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION,
                Process.myPid(), Process.myUid(), context.getPackageName()) == PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return false;
    }
}
