/*
 * Reports the result of a service status change and, on success, tells the adapter's listener to
 * reload through onServiceChanged.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class OnlineResultCallback implements AsyncQueryTask.LoadCallback {
    final ServiceListAdapter host;

    OnlineResultCallback(ServiceListAdapter serviceListAdapter) {
        this.host = serviceListAdapter;
    }

    @Override
    public void handle(Exception exc, Object obj, int i) {
        onOnlineResult(exc, (DeleteServiceResult) obj, i);
    }

    public void onOnlineResult(Exception exc, DeleteServiceResult deleteServiceResult, int i) {
        // Only a non-null result gives feedback; a null one, with or without an exception, stays
        // silent.
        if (deleteServiceResult != null && deleteServiceResult.getCode() == 0) {
            Toast.makeText(this.host.context, "上架成功", Toast.LENGTH_SHORT).show();
            this.host.listener.onServiceChanged();
        } else if (deleteServiceResult != null && deleteServiceResult.getCode() != 0) {
            // A null message appears as the text "null" because of the empty-string concatenation.
            Toast.makeText(this.host.context, deleteServiceResult.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBegin() {
    }
}
