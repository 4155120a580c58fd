/*
 * Reacts to the HMS push agent's connect result for the splash activity, whose hmsConnectTimes is
 * read only for logging.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.dormevio.zhiyue.android.utils.DebugLogger;
import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.push.platform.hms.HMSAgent;
import io.rong.push.platform.hms.common.handler.ConnectHandler;

class HuaweiConnectHandler implements ConnectHandler {

    final SplashActivityBase activity;

    HuaweiConnectHandler(SplashActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onConnect(int errCode) {
        DebugLogger.trace("huaWei connect callBack = " + errCode);
        if (errCode == 0) { // huawei hms push
            // 连接成功
            Logger.info("SplashActivityBase", "huawei push is onConnected  hmsConnectTimes " + activity.hmsConnectTimes);
            // A zero code means connected: request the push token, then turn normal message
            // reception off and notification message reception on, each step reporting to a
            // handler that only logs its code.
            HMSAgent.Push.getToken(new HuaweiGetTokenHandler(this));
            HMSAgent.Push.enableReceiveNormalMsg(false, new HuaweiReceiveNormalMsgHandler(this));
            HMSAgent.Push.enableReceiveNotifyMsg(true, new HuaweiReceiveNotifyMsgHandler(this));


        } else {
            if (HuaweiApiAvailability.getInstance().isUserResolvableError(errCode)) {
                Logger.error("SplashActivityBase", "huawei resolveError hmsConnectTimes" + activity.hmsConnectTimes);
                // Only errors the user can resolve get a resolution screen, launched against the
                // activity with request code 1000; other codes are only logged.
                HuaweiApiAvailability.getInstance().resolveError(activity, errCode, 1000);
            }
            Logger.info("SplashActivityBase", "huawei push connect failed rst is " + errCode + "    hmsConnectTimes  " + activity.hmsConnectTimes);
        }

    }
}
