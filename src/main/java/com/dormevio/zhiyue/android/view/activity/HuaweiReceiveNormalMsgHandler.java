/*
 * Logs the result code of the request, made by the connect handler after a successful HMS connect,
 * that turns normal message reception off.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.push.platform.hms.push.handler.EnableReceiveNormalMsgHandler;

class HuaweiReceiveNormalMsgHandler implements EnableReceiveNormalMsgHandler {

    final HuaweiConnectHandler connectHandler;

    HuaweiReceiveNormalMsgHandler(HuaweiConnectHandler connectHandler) {
        this.connectHandler = connectHandler;
    }

    @Override
    public void onResult(int i) {
        Logger.info("SplashActivityBase", "huawei enableReceiveNormalMsg onResult i= " + i);
    }
}
