package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.service.LekaiUnlockService;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * unlock: starts the door unlock service, which syncs the user's keys and opens the locks it
 * finds nearby; answers the page's callback with 0 when the service was started.
 */
public class UnlockJsApi extends JsApi {

    static int paramCount = 0;

    Activity activity;
    WebView webView;

    public UnlockJsApi(Activity activity, WebView webView) {
        super("unlock", paramCount);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }

    @Override
    public void doJsApi() {
        try {
            activity.startService(new Intent(activity, LekaiUnlockService.class));
            callBackToJs(webView, "0");
        } catch (Exception e) {
            Logger.errorWithThrowable("UnlockJsApi", "doJsApi error ", e);
            callBackToJs(webView, "1");
        }
    }
}
