package com.prideno.mianmi.account.shield.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class ServiceHostnameVerifier implements HostnameVerifier {
    final NetworkRequest owner;

    ServiceHostnameVerifier(NetworkRequest request) {
        owner = request;
    }

    // Accepts the session only if its certificate is valid for the requested host
    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return hostnameVerifier.verify(hostname, sslSession);
    }
}
