package com.wellatro.adsdk.protocol.newNetwork.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state, and the debug server: with debug on and a debug server set, AsyncHttpClient
 * sends every request to that server (its scheme, host and port) instead of the host in the url,
 * keeping path and query.
 */
public class NetworkUtil {
    private static boolean debug = false;
    private static String debugServer;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    /**
     * e.g. "http://localhost:8080"
     */
    public static void setDebugServer(String server) {
        debugServer = server;
    }

    static String resolveUrl(String url) {
        if (!debug || debugServer == null || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String server = debugServer.endsWith("/") ? debugServer.substring(0, debugServer.length() - 1) : debugServer;
        return pathStart < 0 ? server + "/" : server + url.substring(pathStart);
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
