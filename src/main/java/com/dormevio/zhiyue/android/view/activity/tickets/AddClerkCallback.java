/*
 * Reports the outcome of an add-clerk request made from ClerkManagerActivity. It hides the loading
 * indicator, then either toasts a failure message, or closes the input dialog, toasts success and
 * reloads the clerk list.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkBean;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class AddClerkCallback implements AsyncQueryTask.LoadCallback {
    final ClerkManagerActivity activity;
    final Dialog dialog;

    AddClerkCallback(ClerkManagerActivity clerkmanageractivity, Dialog dialog) {
        activity = clerkmanageractivity;
        this.dialog = dialog;
    }

    /**
     * Success needs no exception, a non-null ClerkBean and a result code of 0. A bean with code 1,
     * for example, takes the failure branch. The failure toast appends the bean's message when a
     * bean exists, so an exception with no bean shows only the bare failure text.
     */
    public void onAddClerkResult(Exception exception, ClerkBean clerkbean, int i) {
        activity.dismissLoading();
        if (exception != null || clerkbean == null || clerkbean.getResult() != 0) {
            Logger.errorWithThrowable("ClerkManagerActivity", "addClerk error : ", exception);
            ToastUtils.showToast(activity.getActivity(),
                    (new StringBuilder())
                            .append(activity.getActivity().getString(R.string.submit_fail))
                            .append(clerkbean != null ? clerkbean.getMsg() : "").toString());
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.showToast(activity.getActivity(), activity.getActivity().getString(R.string.submit_success));
            activity.reloadClerks();

        }
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception exception, Object clerkbean, int i) {
        // The untyped result is cast here, so the task feeding this callback must produce a
        // ClerkBean or null.
        onAddClerkResult(exception, (ClerkBean) clerkbean, i);
    }


}
