/*
 * Turns the reply to an SMS request into a toast: code 0 shows a sent-successfully message, a
 * non-zero code shows the server's message, and a null result shows nothing.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SmsSentCallback implements AsyncQueryTask.LoadCallback {
    final ServiceListAdapter host;

    SmsSentCallback(ServiceListAdapter serviceListAdapter) {
        this.host = serviceListAdapter;
    }

    @Override
    public void handle(Exception exc, Object obj, int i) {
        // The cast requires the delivered object to be a DeleteServiceResult or null.
        onSmsResult(exc, (DeleteServiceResult) obj, i);
    }

    public void onSmsResult(Exception exc, DeleteServiceResult deleteServiceResult, int i) {
        if (deleteServiceResult != null && deleteServiceResult.getCode() == 0) {
            Toast.makeText(this.host.context, "发送成功", Toast.LENGTH_SHORT).show();
        } else if (deleteServiceResult != null && deleteServiceResult.getCode() != 0) {
            // A null message appears as the text "null".
            Toast.makeText(this.host.context, deleteServiceResult.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBegin() {
    }
}
