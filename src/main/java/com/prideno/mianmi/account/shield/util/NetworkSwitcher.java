/*
 * Lazily created singleton that asks the system for a cellular network with internet capability
 * and reports the outcome through DataNetworkCallback. Each request first releases the previous
 * callback, so at most one registration is held at a time. Callers call release once the network
 * is no longer needed. Both methods are synchronized because they share the manager and callback
 * fields.
 */
package com.prideno.mianmi.account.shield.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * 在 WiFi 下申请数据网络，取号请求走该网络；用完 release
 */
public class NetworkSwitcher {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile NetworkSwitcher instance;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public interface DataNetworkCallback {
        void onResult(boolean cellular, Network net);
    }

    private NetworkSwitcher() {
    }

    public static NetworkSwitcher getInstance() {
        if (instance == null) {
            synchronized (NetworkSwitcher.class) {
                if (instance == null) {
                    instance = new NetworkSwitcher();
                }
            }
        }
        return instance;
    }

    public synchronized void requestDataNetwork(Context context, String url, final DataNetworkCallback callback) {
        release();
        // Using the application context keeps the manager from holding on to an activity.
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                callback.onResult(true, network);
            }

            @Override
            public void onUnavailable() {
                callback.onResult(false, null);
            }
        };
        try {
            // With the 10-second timeout, onUnavailable fires if no cellular network appears in
            // time, and the callback then receives false.
            connectivityManager.requestNetwork(request, networkCallback, 10000);
        } catch (Exception e) {
            // Clearing the field keeps release from unregistering a callback that was never
            // registered.
            networkCallback = null;
            callback.onResult(false, null);
        }
    }

    public synchronized void release() {
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        networkCallback = null;
    }
}
