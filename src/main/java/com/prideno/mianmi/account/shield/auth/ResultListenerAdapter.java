package com.prideno.mianmi.account.shield.auth;

import com.prideno.mianmi.account.shield.ResultListener;

class ResultListenerAdapter implements AuthRequest.ResultCallback {
    final AuthSession owner;
    final ResultListener listener;

    ResultListenerAdapter(AuthSession session, ResultListener resultListener) {
        owner = session;
        listener = resultListener;
    }

    @Override
    public void onResult(String result) {
        listener.onResult(result);
    }
}
