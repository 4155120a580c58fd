/*
 * JS API registered as "myRedPacket". It opens the red packet screen with no sign-in check in
 * doJsApi.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.view.activity.vip.account.MyRedPacketActivity;

public class MyRedPacketJsApi extends JsApi {
    static int sortOrder = 0;
    Activity activity;
    WebView webView;

    public MyRedPacketJsApi(Activity activity, WebView webView) {
        super("myRedPacket", sortOrder);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        MyRedPacketActivity.start(this.activity);
    }
}
