/*
 * Handles the outcome of removing a clerk. It hides the loading indicator, then either logs and
 * toasts the failure, or toasts success and reloads the clerk list.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class RemoveClerkCallback implements AsyncQueryTask.LoadCallback {
    final ClerkManagerActivity activity;

    RemoveClerkCallback(ClerkManagerActivity clerkmanageractivity) {
        activity = clerkmanageractivity;
    }

    public void onRemoveClerkResult(Exception exception, NormalResultCode normalresultcode, int i) {
        activity.dismissLoading();
        // Only an exception or a null response counts as failure. The result code inside a
        // non-null NormalResultCode is not inspected, so any returned object leads to the success
        // branch.
        if (exception != null || normalresultcode == null)
        {
            Logger.errorWithThrowable("ClerkManagerActivity", "addClerk error : ", exception);
            ToastUtils.showToast(activity.getActivity(), (new StringBuilder()).append("删除失败").append(exception != null ? exception.getMessage() : "").toString());
        } else
        {
            ToastUtils.showToast(activity.getActivity(), "删除成功");
            activity.reloadClerks();
        }
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception exception, Object normalresultcode, int i) {
        onRemoveClerkResult(exception, (NormalResultCode) normalresultcode, i);
    }
}
