/*
 * Opens route directions to a destination. navigateTo first tries an installed map app, identified
 * by its package name, with a view URI built from the destination name and coordinates. If that
 * app is absent or the launch throws, navigateOrWarn opens a web route page in the internal
 * browser. That page needs the user's own position, and a toast is shown when it is missing.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;

public class RoutePlanner {

    /**
     * 启动地图应用程序，获得路径规划
     *
     * @param context 调用的父Activity
     */
    public static void navigateTo(Context context, double myPositionLatitude, double myPositionLongitude, String positionName, double positionLatitude, double positionLongitude) {
        // getPackageInfo is used here only as a presence check on the map app's package.
        if (isAppInstalled(context, "com.autonavi.minimap")) {
            try {
                Intent intent = buildAmapIntent(positionName, positionLatitude, positionLongitude);
                if (intent != null)
                    context.startActivity(intent);
            } catch (Exception e) {
                // Any exception from building or starting the app intent falls back to the web
                // route.
                navigateOrWarn(context, myPositionLatitude, myPositionLongitude, positionName, positionLatitude, positionLongitude);
            }
        } else {
            navigateOrWarn(context, myPositionLatitude, myPositionLongitude, positionName, positionLatitude, positionLongitude);
        }
    }

    public static void navigateOrWarn(Context context, double myPositionLatitude, double myPositionLongitude, String positionName, double positionLatitude, double positionLongitude) {
        // Without a usable origin the web route cannot be built, so the user gets the
        // position-lost toast instead.
        if (hasValidPosition(myPositionLatitude, myPositionLongitude)) {
            openWebRoute(context, myPositionLatitude, myPositionLongitude, positionName, positionLatitude, positionLongitude);
        } else {
            ToastUtils.showToast(context, R.string.sp_map_path_my_position_lost);
        }
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // is mapped to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 调起高德地图-导航
     * lat 纬度
     * lon 经度
     * dev 坐标系编号(是否加密), 0表示未加密, 1表示加密
     */
    private static Intent buildAmapIntent(String positionName, double positionLatitude, double positionLongitude) {
        // Coordinates are written with Double.toString, so 39.9 becomes "39.9"; positionName is
        // concatenated into the URI as given.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://viewMap?poiname=" + positionName + "&lat=" + Double.toString(positionLatitude) + "&lon="
                + Double.toString(positionLongitude) + "&dev=0"));
        // setPackage limits resolution to the map app that was checked, so no chooser appears.
        intent.setPackage("com.autonavi.minimap");
        return intent;
    }

    private static void openWebRoute(Context context, double myPositionLatitude, double myPositionLongitude, String positionName, double positionLatitude, double positionLongitude) {
        // The format arguments are filled in this order: origin latitude, origin longitude, the
        // localized "my position" label, destination latitude, destination longitude and
        // positionName. The page title is the localized route-plan string.
        InternalBrowserFactory.openWithTitle(context, String.format("http://mo.amap.com/?from=%1$s,%2$s(%3$s)&to=%4$s,%5$s(%6$s)&type=0&opt=1&dev=0", Double.toString(myPositionLatitude), Double.toString(myPositionLongitude),
                context.getString(R.string.sp_map_my_position), Double.toString(positionLatitude), Double.toString(positionLongitude), positionName), context.getString(R.string.sp_map_path_plan));
    }

    private static boolean hasValidPosition(double myPositionLatitude, double myPositionLongitude) {
        // Either coordinate being exactly 0 counts as missing; for example, (0, 120.5) returns
        // false.
        if (myPositionLatitude != 0 && myPositionLongitude != 0)
            return true;
        return false;
    }

}
