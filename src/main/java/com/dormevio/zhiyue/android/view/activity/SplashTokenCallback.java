/*
 * Load callback for a token query. handle passes everything to onTokenResult, which first checks
 * whether the splash activity is finishing.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.TokenMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SplashTokenCallback implements AsyncQueryTask.LoadCallback<TokenMeta> {

    final SplashActivity splashActivity;

    SplashTokenCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, TokenMeta result, int method) {
        // The method code and exception are forwarded unchanged.
        onTokenResult(e, result, method);
    }

    public void onTokenResult(Exception e, TokenMeta result, int method) {
        if (splashActivity.isFinishing()) {
            return;
        }
    }
}
