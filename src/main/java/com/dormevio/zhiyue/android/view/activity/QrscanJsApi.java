/*
 * Handles "qrscan". doJsApi starts the QR scanner for a result using the request code fixed at
 * construction, and onActivityResult reports the scan back to the page through callBackToJs. Start
 * failures are logged.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.QrScanIntents;

public class QrscanJsApi extends JsApi {
    Activity activity;
    WebView webView;
    static int minVersion = 0;
    int requestCode;

    public QrscanJsApi(Activity activity, WebView webView, int requestCode) {
        super("qrscan", minVersion);
        this.activity = activity;
        this.webView = webView;
        this.requestCode = requestCode;
    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("QrscanJsApi", "doJsApi  request_code: " + requestCode);
            QrScanIntents.startQrScanForResult(activity, "", "扫一扫",
                    "key_from_qrscan_return", requestCode);
        } catch (Exception e) {
            Logger.errorWithThrowable("QrscanJsApi", "doJsApi error ", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Logger.debug("QrscanJsApi", "QrscanApi  onActivityResult  requestCode: " + requestCode + "   resultCode: " + resultCode);
            // Only results for this instance's request code are handled; all others pass through
            // untouched.
            if (requestCode == this.requestCode) {
                String resultData = "";
                if (null != data) {
                    resultData = data.getStringExtra("data");
                    Logger.debug("QrscanJsApi", "resultData: " + resultData);
                }
                // Success needs RESULT_OK and a non-empty "data" extra; the page then gets
                // 0,'text' with the text JSON-escaped, so a scan of abc gives 0,'abc'. A cancelled
                // scan, or empty or missing data, gives -1,''.
                if (resultCode == Activity.RESULT_OK && StringUtils.hasContent(resultData)) {
                    callBackToJs(webView, "0,'" + StringUtils.escapeJson(resultData) + "'");
                } else {
                    callBackToJs(webView, "-1,''");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean needLoginIn() {
        return false;
    }
}
