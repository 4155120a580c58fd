/*
 * The constructor stores the client credentials in the process-wide ClientInfo, so a later session
 * overwrites them. authenticate starts a new AuthRequest and wraps the caller's listener in a
 * ResultListenerAdapter.
 */
package com.prideno.mianmi.account.shield.auth;

import android.content.Context;

import com.prideno.mianmi.account.shield.ResultListener;
import com.prideno.mianmi.account.shield.util.ClientInfo;

/**
 * 免密登录入口：保存应用的 client_id、client_secret，发起预取号请求
 */
public class AuthSession {

    public AuthSession(String clientId, String clientSecret) {
        ClientInfo.init(clientId, clientSecret);
    }

    public void authenticate(Context context, int timeout, int authType, ResultListener listener) {
        new AuthRequest().authenticate(context, timeout, authType, new ResultListenerAdapter(this, listener));
    }
}
