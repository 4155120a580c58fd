/*
 * Handles the page's "showTestPopup" call by starting ShowTestPopupActivity from the hosting
 * activity. The call reads no parameters and sends nothing back to the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

public class ShowTestPopupJsApi extends JsApi {

    static int jsApiVersion = 0;

    public ShowTestPopupJsApi(Activity activity, WebView webView) {
        super("showTestPopup", jsApiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    Activity activity;
    WebView webView;

    @Override
    public void doJsApi() {
        Intent intent = new Intent(activity, ShowTestPopupActivity.class);
        activity.startActivity(intent);
    }
}
