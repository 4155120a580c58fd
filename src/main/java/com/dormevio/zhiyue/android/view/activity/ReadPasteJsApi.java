/*
 * Handles "readPaste" by reading the clipboard text through the activity and returning it to the
 * page through callBackToJs as a single-quoted, JSON-escaped string. Any exception is logged, and
 * then nothing is returned to the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class ReadPasteJsApi extends JsApi {
    Activity activity;
    WebView webView;
    static int minVersion = 0;

    public ReadPasteJsApi(Activity activity, WebView webView) {
        super("readPaste", minVersion);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("ReadPasteJsApi", "doJsApi ");
            String clipboardContent = StringUtils.getClipboardText(activity);
            Logger.debug("ReadPasteJsApi", "ReadPasteJsApi doJsApi  clipboardContent : " + clipboardContent);
            // For example, clipboard text hello gives the argument 'hello'.
            callBackToJs(webView, "'" + StringUtils.escapeJson(clipboardContent) + "'");
        } catch (Exception e) {
            Logger.errorWithThrowable("ReadPasteJsApi", "doJsApi error ", e);
        }
    }


}
