/*
 * Performs one GET with 10-second connect and read timeouts. When a Network is passed, the
 * connection opens through it, so the request can use cellular data while WiFi is active. Any
 * status other than 200 returns null. A 200 body is read in full and decoded as UTF-8, and the
 * connection is disconnected on every path.
 */
package com.prideno.mianmi.account.shield.net;

import android.net.Network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 执行一次 GET 请求，network 不为空时走该网络（数据网络），返回响应内容
 */
class NetworkRequest {

    String execute(String url, HashMap<String, String> headers, Network network) throws Exception {
        URL target = new URL(url);
        // Network.openConnection binds only this connection to that network and leaves the process
        // default unchanged.
        HttpURLConnection connection = (HttpURLConnection) (network != null ? network.openConnection(target) : target.openConnection());
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new ServiceHostnameVerifier(this));
        }
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
