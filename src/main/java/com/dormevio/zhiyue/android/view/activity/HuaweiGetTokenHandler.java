/*
 * Receives the result code of the HMS push token request started by the connect handler and only
 * logs it; the held connect handler is never read.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.DebugLogger;
import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.push.platform.hms.push.handler.GetTokenHandler;

class HuaweiGetTokenHandler implements GetTokenHandler {

    final HuaweiConnectHandler connectHandler;

    HuaweiGetTokenHandler(HuaweiConnectHandler connectHandler) {
        this.connectHandler = connectHandler;
    }

    @Override
    public void onResult(int i) {
        DebugLogger.trace("huaWei getToken CODE = " + i);
        Logger.info("SplashActivityBase", "huawei onConnected i= " + i);
    }
}
