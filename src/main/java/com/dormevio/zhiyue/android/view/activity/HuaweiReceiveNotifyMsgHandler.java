/*
 * Logs the result code of the request, made by the connect handler after a successful HMS connect,
 * that turns notification message reception on.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.push.platform.hms.push.handler.EnableReceiveNotifyMsgHandler;

class HuaweiReceiveNotifyMsgHandler implements EnableReceiveNotifyMsgHandler {

    final HuaweiConnectHandler connectHandler;

    HuaweiReceiveNotifyMsgHandler(HuaweiConnectHandler connectHandler) {
        this.connectHandler = connectHandler;
    }

    @Override
    public void onResult(int i) {
        Logger.info("SplashActivityBase", "huawei enableReceiveNotifyMsg onResult i= " + i);
    }
}
