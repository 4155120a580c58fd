/*
 * Turns the reply to a service application sent from the adapter's extension dialog into feedback
 * for the user. A zero result code hides the soft keyboard of the dialog's layout, shows a
 * submitted-successfully toast and closes the dialog if it exists. A non-zero code shows the
 * server's message and data joined by a colon. A null result gives no feedback.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ApplyResultCallback implements AsyncQueryTask.LoadCallback {
    final ServiceListAdapter host;
    final RelativeLayout layout;

    ApplyResultCallback(ServiceListAdapter serviceListAdapter, RelativeLayout relativeLayout) {
        this.host = serviceListAdapter;
        this.layout = relativeLayout;
    }

    @Override
    public void handle(Exception exc, Object obj, int i) {
        // The cast assumes the task delivered a DeleteServiceResult or null; any other type throws
        // ClassCastException.
        onApplyResult(exc, (DeleteServiceResult) obj, i);
    }

    public void onApplyResult(Exception exc, DeleteServiceResult deleteServiceResult, int i) {
        if (deleteServiceResult != null && deleteServiceResult.getCode() == 0) {
            // The window token comes from the stored layout, so that layout must sit in the window
            // whose keyboard is open.
            InputMethodManager inputMethodManager = (InputMethodManager) ZhiyueApplication.getInstance().getSystemManagers().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.layout.getWindowToken(), 0);
            }
            Toast.makeText(this.host.context, "提交成功", Toast.LENGTH_SHORT).show();
            if (this.host.extensionDialog != null) {
                this.host.extensionDialog.dismiss();
            }
        } else if (deleteServiceResult != null && deleteServiceResult.getCode() != 0) {
            Toast.makeText(this.host.context, deleteServiceResult.getMessage() + ":" + deleteServiceResult.getData(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBegin() {
    }
}
