/*
 * Handles the page's "pay" call. It starts WebPayActivity for a result with the pay method, the
 * order id and the payType given at construction, then loads the URL that activity returns into
 * the web view.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.pay.WebPayActivity;

public class PayJsApi extends JsApi {

    static int apiVersion = 2;

    Activity activity;

    int payType;

    WebView webView;

    public PayJsApi(Activity activity, WebView webView, int payType) {
        super("pay", apiVersion);
        this.activity = activity;
        this.webView = webView;
        this.payType = payType;
    }

    public String getOrderId() {
        return getApiParam(0);
    }

    public String getPayMethod() {
        return getApiParam(1);
    }

    @Override
    public void doJsApi() {
        String method = getPayMethod();
        String orderId = getOrderId();

        // Both the method (second parameter) and the order id (first parameter) must be non-empty,
        // or nothing starts.
        if (StringUtils.hasContent(method) && StringUtils.hasContent(orderId)) {
            WebPayActivity.startForResult(activity, method, orderId, String.valueOf(payType));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are not checked; any result carrying a non-empty "WEBCB"
        // extra is loaded as a URL.
        if (data != null && webView != null) {
            String wctId = data.getStringExtra("WEBCB");
            if (StringUtils.hasContent(wctId)) {
                webView.loadUrl(wctId);
            }
        }
    }
}
