package com.prideno.mianmi.account.shield.net;

import android.net.Network;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkManager {
    private static volatile NetworkManager instance;
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    public static interface NetworkCallback {
        public void onResult(String result);
    }

    private NetworkManager() {

    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }


    public void request(final String url, final HashMap<String, String> headers, final Network network, final NetworkCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = new NetworkRequest().execute(url, headers, network);
                    callback.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
