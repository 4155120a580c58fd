/*
 * Forwards PayController payment outcomes to the page callback stored on PayOrderJsApi, as a
 * status argument followed by a quoted message.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.article.PayController;
import com.dormevio.zhiyue.android.utils.Logger;

class PayOrderCallback implements PayController.PayResultListener {

    final PayOrderJsApi owner;

    PayOrderCallback(PayOrderJsApi owner) {
        this.owner = owner;
    }

    @Override
    public void onPaySuccess(String s) {
        Logger.debug("PayOrderJsApi", "doJsApi handlePayedSuccess  webCb : " + s);
        // Success always sends 1 with an empty message.
        owner.executeToJs(owner.webView, owner.callback, "1,''");

    }

    @Override
    public void onPayFailed(String errorCode, String errorMsg, String s) {
        Logger.debug("PayOrderJsApi", "doJsApi handlePayedFailed  errCode : " + errorCode + "  webCb : " + s + "    errMsg: " + errorMsg);
        // A code made of an optional minus sign and digits is passed bare; anything else is
        // quoted. Example: "-2" gives -2,'...' while "E1" gives 'E1'. A null code or message
        // becomes the text null before escaping.
        String code = (errorCode != null && errorCode.matches("-?\\d+")) ? errorCode : "'" + escapeJs(errorCode) + "'";
        owner.executeToJs(owner.webView, owner.callback, code + ",'" + escapeJs(errorMsg) + "'");
    }

    private static String escapeJs(String value) {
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

    @Override
    public void onPayFailedFromMethod(String s, String s1) {
        // Only logged; the page is not told.
        Logger.debug("PayOrderJsApi", "doJsApi handlePayedFailedFromMethod  errCode : " + s + "    methodId: " + s1);
    }
}
