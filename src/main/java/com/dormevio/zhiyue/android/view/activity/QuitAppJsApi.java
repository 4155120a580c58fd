/*
 * Handles "quitApp" by asking the application object to exit, passing the calling activity. It
 * reads no parameters, and an exception from the exit is logged instead of reaching the caller.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;

public class QuitAppJsApi extends JsApi {
    Activity activity;
    WebView webView;
    static int minVersion = 0;

    public QuitAppJsApi(Activity activity, WebView webView) {
        super("quitApp", minVersion);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        try {
            ZhiyueApplication.getInstance().exit(activity);
        } catch (Exception e) {
            Logger.errorWithThrowable("QuitAppJsApi", "doJsApi error ", e);
        }
    }


}
