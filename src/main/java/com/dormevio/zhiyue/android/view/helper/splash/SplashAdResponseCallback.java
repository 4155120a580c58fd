/*
 * Receives the result of the boot request started by SplashAdUtils.fetchAd. It forwards a parsed
 * AppResource to the splash download, or reports failure to the listener when the body holds no
 * AppResource.
 */
package com.dormevio.zhiyue.android.view.helper.splash;

import com.dormevio.zhiyue.android.api.model.meta.AppResource;
import com.dormevio.zhiyue.android.utils.Logger;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

final class SplashAdResponseCallback extends CallbackOk {
    final SplashAdUtils.SplashAdListener listener;

    SplashAdResponseCallback(SplashAdUtils.SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(HttpInfo builder) throws IOException {
        super.onResponse(builder);
        // An unsuccessful response ends here without calling the listener.
        if (builder.isSuccessful()) {//执行正常

            Logger.debug("SplashAdUtils", "GetSplashAd  onResponse isSuccessful");

            Object data = builder.getData();
            if (data != null && (data instanceof AppResource)) {
                SplashAdUtils.downloadSplashFromResponse((AppResource) data, listener); // 下载启动页
            } else { // 服务返回应用资源为空
                if (listener != null) {
                    listener.onFailed("");
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return AppResource.class;
    }
}
