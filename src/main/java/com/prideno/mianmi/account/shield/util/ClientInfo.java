/*
 * Process-wide static store of the client id and secret; both are empty until init runs, and a
 * later init replaces them.
 */
package com.prideno.mianmi.account.shield.util;

/**
 * 运营商分配给应用的 client_id 与 client_secret，由 AuthSession 传入
 */
public class ClientInfo {
    private static String clientId = "";
    private static String clientSecret = "";

    public static void init(String id, String secret) {
        clientId = id;
        clientSecret = secret;
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getClientSecret() {
        return clientSecret;
    }
}
