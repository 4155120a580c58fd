/*
 * Manages the loading dialog and the page reply around UploadImagesTask. onBegin shows a loading
 * dialog the user cannot cancel. The result handler dismisses the dialog, then answers the page
 * with -1 and a failure text, or with 0 and the escaped message.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class UploadSquareImgCallback implements AsyncQueryTask.LoadCallback {

    final UploadSquareImgJsApi jsApi;

    UploadSquareImgCallback(UploadSquareImgJsApi jsApi) {
        this.jsApi = jsApi;
    }

    @Override
    public void onBegin() {
        // Created once per jsApi and reused for later uploads.
        if (jsApi.progressDialog == null)
            jsApi.progressDialog = AlertDialogBuilder.createLoadingDialog(jsApi.activity);
        jsApi.progressDialog.setCanceledOnTouchOutside(false);
        jsApi.progressDialog.setCancelable(false);
        jsApi.progressDialog.show();
    }

    public void onUploadResult(Exception e, ActionMessage result, int error) {
        if (jsApi.progressDialog != null && jsApi.progressDialog.isShowing()) {
            // The dialog is not dismissed while the activity is finishing.
            if (!jsApi.activity.isFinishing())
                jsApi.progressDialog.dismiss();
        }

        // A null result and a non-zero code both count as failure. The exception argument is not
        // read, so a failed query is recognised only through the result.
        if (result == null
                || result.getCode() != 0) {
            jsApi.callBackToJs(jsApi.webView, "-1,'上传失败'");
            return;
        }
        String resultMsg = result.getMessage();
        // A code-0 result with an empty message is also reported as failure.
        if (TextUtils.isEmpty(resultMsg)) {
            jsApi.callBackToJs(jsApi.webView, "-1,'上传失败'");
            return;
        }

        // Success is sent only while the activity is not finishing and a WebView is present;
        // otherwise the page gets nothing.
        if (jsApi.activity != null && !jsApi.activity.isFinishing() && jsApi.webView != null) {
            jsApi.callBackToJs(jsApi.webView, "0,'" + escapeJsString(resultMsg) + "'");
        }
    }

    @Override
    public void handle(Exception e, Object result, int error) {
        onUploadResult(e, (ActionMessage) result, error);
    }

    private static String escapeJsString(String value) {
        // The 16 extra characters leave room for a few escapes; the builder grows if more are
        // needed.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>' || c == '%') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
