/*
 * Reports the active network's type through the connectivity service, using the context that
 * AppContextHolder holds.
 */
package cn.zenbedex.android.bugly.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenbedex.android.bugly.AppContextHolder;

public class DeviceUtil {

    // 当前网络类型，移动网络给出子类型名，无网络为 null
    public static String getNetworkType() {
        // AppContextHolder.init must have run first; before that getContext returns null and this
        // line throws.
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return info.getSubtypeName();
        }
        return info.getTypeName();
    }
}
