/*
 * Receives the app-boot HTTP response through the okhttplib callback, has the library parse the
 * body as an AppResource, and hands that resource to the splash activity's handleAppBoot.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.AppResource;
import com.dormevio.zhiyue.android.utils.Logger;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class AppBootCallback extends CallbackOk {

    final SplashActivityBase activity;
    final int bootType;

    AppBootCallback(SplashActivityBase activity, int bootType) {
        this.activity = activity;
        this.bootType = bootType;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()){
            Object o = response.getData();
            if (o != null && o instanceof AppResource){
                AppResource appResource = (AppResource) o;
                // Only boot type 1 is acted on; any other type, a failed response or a body that
                // is not an AppResource is ignored without logging.
                if (bootType == 1) {
                    Logger.debug("SplashActivityBase", "appBoot ");
                    activity.handleAppBoot(appResource);
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return AppResource.class;
    }
}
