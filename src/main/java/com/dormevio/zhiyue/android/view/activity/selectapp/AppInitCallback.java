/*
 * Listener for app initialisation that, once initialisation ends, logs it, sends an empty message
 * with what value 1 to the host activity's handler and reports the splash-end event to analytics.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;

class AppInitCallback extends AppInitManager.AppInitListener {

    final SelectCityDistrictActivity host;

    AppInitCallback(SelectCityDistrictActivity host) {
        this.host = host;
    }

    @Override
    public void doEnd() {
        Logger.debug("SelectCityDistrict", "initApp AppInitRegisterManager doEnd");
        host.handler.sendEmptyMessage(1);
        AnalyticsReporter.reportSplashDoEnd(host.app);
    }

}
