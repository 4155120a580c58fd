/*
 * Reports the outcome of a delete request. Code 0 shows a success toast and asks the adapter's
 * listener to reload the list. Any other code toasts the server's message. A null result, for
 * example after an exception, shows nothing.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class DeleteServiceCallback implements AsyncQueryTask.LoadCallback {
    final OnlineServiceClickListener parent;

    DeleteServiceCallback(OnlineServiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void handle(Exception e, Object o, int i) {
        handleDeleteResult(e, (DeleteServiceResult) o, i);
    }

    public void handleDeleteResult(Exception e, DeleteServiceResult result, int i) {
        if (result != null && result.getCode() == 0) {
            Toast.makeText(parent.host.context, "删除成功", Toast.LENGTH_SHORT).show();
            // The adapter's listener must already be set, because it is called without a null
            // check.
            parent.host.listener.onServiceChanged();
        } else if (result != null && result.getCode() != 0) {
            // Appending "" turns a null message into the text null, so the toast still gets a
            // string.
            Toast.makeText(parent.host.context, result.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBegin() {

    }
}
