/*
 * Callback for UploadImageTask. onBegin shows the shared progress dialog on ImageUploadJsApi, and
 * handle closes it and turns the returned ActionMessage into either an error toast or a
 * getUpload(1, 'imageId') call on the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class UploadCallback implements AsyncQueryTask.LoadCallback {

    final ImageUploadJsApi owner;

    UploadCallback(ImageUploadJsApi owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception ex, Object ret, int unique) {
        // The result is cast to ActionMessage, the type UploadImageTask produces.
        handleResult(ex, (ActionMessage) ret, unique);
    }

    @Override
    public void onBegin() {
        // Reuses the dialog that uploadDrafts may have created, and makes it non-cancelable so the
        // user waits for the result.
        if (owner.progressDialog == null) {
            owner.progressDialog = AlertDialogBuilder.createLoadingDialog(owner.activity);
        }
        owner.progressDialog.setCanceledOnTouchOutside(false);
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();
    }

    public void handleResult(Exception ex, ActionMessage message, int unique) {
        Logger.debug("NewUploadJsApi", "uploadImage handle");
        if (owner.progressDialog != null && owner.progressDialog.isShowing() && !owner.activity.isFinishing())
            owner.progressDialog.dismiss();
        // A non-zero code shows the message text as a toast. With code 0 the message text is the
        // image id text. A null message or an empty id ends quietly.
        if (message != null && message.getCode() != 0) {
            ToastUtils.showToast(owner.activity, message.getMessage());
            return;
        }
        if (message == null)
            return;
        String imageId = message.getMessage();
        Logger.debug("NewUploadJsApi", "uploadImage handle  message: " + imageId);
        if (android.text.TextUtils.isEmpty(imageId))
            return;
        if (owner.activity == null || owner.activity.isFinishing() || owner.webView == null)
            return;
        // The 1 marks this image path; draft uploads send 2 with url#imageId instead.
        owner.webView.loadUrl("javascript:getUpload(" + 1 + "," + "'" + escapeJs(imageId) + "'" + ")");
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

}
