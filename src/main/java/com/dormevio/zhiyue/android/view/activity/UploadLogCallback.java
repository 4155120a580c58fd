/*
 * Receives the result of UploadTextTask. When there is no exception and the result is not null, it
 * logs success and posts ShowUploadSuccessTask to the activity's UI thread. Otherwise it only
 * logs, so a failed upload sends nothing to the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class UploadLogCallback implements AsyncQueryTask.LoadCallback {

    final DoJsApiUploadLog jsApi;
    final String name;

    UploadLogCallback(DoJsApiUploadLog jsApi, String name) {
        this.jsApi = jsApi;
        this.name = name;
    }

    @Override
    public void onBegin() {

    }

    public void onUploadResult(Exception e, String result, int error) {
        if (e != null || result == null) {
            Logger.errorWithThrowable("UploadLogJsApi", "uploadLog error ", e);
        } else {
            Logger.debug("UploadLogJsApi", "uploadLog succeed result:" + result);
            // Posted through runOnUiThread, so the WebView callback runs on the activity's UI
            // thread.
            jsApi.activity.runOnUiThread(new ShowUploadSuccessTask(this));
        }
    }

    @Override
    public void handle(Exception e, Object result, int error) {
        // The cast matches UploadTextTask, which produces a String result.
        onUploadResult(e, (String) result, error);
    }
}
