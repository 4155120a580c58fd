/*
 * Applies the result of a clerk-list load to ClerkManagerActivity. It hides the loading indicator,
 * then shows either the failed view with an error toast, or the loaded clerks.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ClerkListCallback implements AsyncQueryTask.LoadCallback {
    final ClerkManagerActivity activity;

    ClerkListCallback(ClerkManagerActivity clerkmanageractivity) {
        activity = clerkmanageractivity;
    }

    @Override
    public void onBegin() {
    }

    public void onClerkListResult(Exception exception, ClerkResult clerkresult, int i) {
        activity.dismissLoading();
        // Any exception or a null result counts as failure, and unlike the add path no result code
        // is checked here. The toast appends the exception message when there is one.
        if (exception != null || clerkresult == null) {
            activity.loadFailedView.setVisibility(View.VISIBLE, false);
            Logger.errorWithThrowable("ClerkManagerActivity", "loadClerks error : ", exception);
            ToastUtils.showToast(activity.getActivity(),
                    (new StringBuilder())
                            .append(activity.getActivity().getString(R.string.get_fail))
                            .append(exception != null ? exception.getMessage() : "").toString());
        } else {
            activity.loadFailedView.setVisibility(View.GONE, false);
            // After the data is set, the list is marked as having no more data and its no-data
            // image is hidden.
            activity.setData(clerkresult.getData());
            activity.listView.setNoMoreData();
            activity.listView.setNoDataImageVisible(false);
        }
    }

    @Override
    public void handle(Exception exception, Object clerkresult, int i) {
        onClerkListResult(exception, (ClerkResult) clerkresult, i);
    }
}
