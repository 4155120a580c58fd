/*
 * Handles the server response to saving the selected job categories. On code 0 it returns the
 * selected items to the caller as an extra with RESULT_OK and finishes the screen. An exception, a
 * null result or a nonzero code re-enables the submit button instead, so the user can retry. In
 * those cases feedback comes from a toast or from a routed jsapi link.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobActionResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.io.Serializable;

class JobListSelectCallback implements AsyncQueryTask.LoadCallback {
    final JobListSelectActivity activity;

    JobListSelectCallback(JobListSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object result, int tag) {
        handleResult(e, (JobActionResult) result, tag);
    }

    public void handleResult(Exception e, JobActionResult r, int tag) {
        if (e != null || r == null) {
            // The message is a fixed failure prefix plus the exception message when an exception
            // exists; it is both logged and shown as a toast.
            Logger.error("JobListSelectActivity", "修改失败" + (e != null ? e.getMessage() : ""));
            ToastUtils.showToast(activity.getActivity(), "修改失败" + (e != null ? e.getMessage() : ""));
            // The button is enabled again so the user can resubmit after a failed request.
            activity.achieveButton.setEnabled(true);
            return;
        }
        if (r.getCode() == 0) {
            Intent intent = new Intent();
            // The cast requires selectedItems to be Serializable; the caller reads it back under
            // the key result_code_select_items.
            intent.putExtra("result_code_select_items", (Serializable) activity.selectedItems);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.achieveButton.setEnabled(true);
            // A non-empty jsapi takes priority: it is opened as a url link, and the server message
            // is then not shown.
            if (StringUtils.hasContent(r.getJsapi())) {
                Logger.error("JobListSelectActivity", "op result jsapi : " + r.getJsapi());
                LinkRouter.open(activity.getActivity(), new LinkBvo("url", r.getJsapi()));
            } else if (StringUtils.hasContent(r.getMessage())) {
                ToastUtils.showToast(activity.getActivity(), r.getMessage());
            }
        }
    }
}
