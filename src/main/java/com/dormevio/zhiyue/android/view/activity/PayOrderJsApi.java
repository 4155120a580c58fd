/*
 * Handles the page's "payOrder" call. doJsApi reads orderId, type and callback from the extra
 * parameters, builds a PayController that reports through PayOrderCallback, and asks it for pay
 * items, which PayItemsCallback uses to start a channel. Results reach the page through
 * PayOrderCallback or, for the Ping++ payment screen, onActivityResult, and both use executeToJs
 * with the stored callback name. Lifecycle events are forwarded once a controller exists.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.article.PayController;
import com.dormevio.zhiyue.android.model.meta.pay.PayInfoDataMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.pingplusplus.android.Pingpp;

import java.util.HashMap;

public class PayOrderJsApi extends JsApi {

    static int apiVersion = 1;
    /**
     * Name of the page function that receives the result; it is set on each doJsApi and read by
     * both result paths.
     */
    String callback;
    Activity activity;
    WebView webView;
    PayController payController;

    public PayOrderJsApi(Activity activity, WebView webView) {
        super("payOrder", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    public String getPayMethod() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("PayOrderJsApi", "doJsApi  start");
            // Without extra parameters the call stops before any controller exists, so later
            // lifecycle calls do nothing.
            HashMap<String, String> map = getOtherApiParams();
            if (map == null) {
                Logger.debug("PayOrderJsApi", "doJsApi  params == null ");
                return;
            }
            final String orderId = map.get("orderId");
            final String orderType = map.get("type");
            callback = map.get("callback");

            Logger.debug("PayOrderJsApi", "doJsApi orderId: " + orderId + "     orderType: " + orderType + "    callback: " + callback);
            PayInfoDataMeta payInfo = new PayInfoDataMeta();
            // Account amount 0 and pay amount -1 are the starting values handed to PayController.
            payInfo.setAccountAmount(0.0F);
            payInfo.setPayAmount(-1.0F);
            Logger.debug("PayOrderJsApi", "payController new  payInfo PayAmount : " + payInfo.getPayAmount() + "    AccountAmount : " + payInfo.getAccountAmount());
            // Each call replaces any earlier controller.
            payController = new PayController(activity, orderId, orderType, payInfo, new PayOrderCallback(this), null, true);
            payController.loadAppPayItems(new PayItemsCallback(this));
        } catch (Exception e) {
            Logger.debugWithThrowable("PayOrderJsApi", "doJsApi error ", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Ping++ payment results are handled. An OK result of "success" reports 1, and any
        // other OK result reports -1 with both messages escaped, for example "null   x" when
        // error_msg is missing and extra_msg is "x". A non-OK result reports -1 with an empty
        // message.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg");
                if ("success".equals(result)) {
                    executeToJs(webView, callback, "1,''");
                } else {
                    executeToJs(webView, callback, "-1,'" + escapeJs(errorMsg + "   " + extraMsg) + "'");
                }
            } else {
                executeToJs(webView, callback, "-1,''");
            }
        }
    }

    @Override
    protected void onResume() {
        if (payController != null)
            payController.onResume();
    }

    @Override
    protected void onDestroy() {
        if (payController != null)
            payController.onDestroy();
    }

    static String escapeJs(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(java.util.Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

}
