/*
 * Result callback for the corporate authentication request that updates the dialog's three panels
 * and its submit button once the request returns. A result counts as success only when there is no
 * exception, the NormalResultCode is non-null and its code is 0. Success swaps the form panel for
 * the success panel; failure logs, shows a toast and resets the button and loading panel. View
 * changes happen only while the dialog is non-null and showing. Any exception thrown while
 * updating views is caught and logged, so it never reaches the task.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class CorporateAuthCallback implements AsyncQueryTask.LoadCallback {
   	final MyTicketManagerActivity activity;
    
    CorporateAuthCallback(MyTicketManagerActivity activity, Dialog dialog, TextView authButton, RelativeLayout loadingLayout,  RelativeLayout formLayout, RelativeLayout successLayout) {
    	this.activity = activity;
    	this.dialog = dialog;
    	this.authButton = authButton;
    	this.loadingLayout = loadingLayout;
    	this.formLayout = formLayout;
    	this.successLayout = successLayout;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception ex, Object localData, final int what) {
    	handleCorporateAuthResult(ex, (NormalResultCode) localData, what);
    }

    public void handleCorporateAuthResult(Exception ex, NormalResultCode resultCode, final int what) {
        try {
            // All three conditions must hold: a null result with no exception, or a code such as
            // 1, takes the failure branch.
            if (ex == null && resultCode != null && resultCode.getCode() == 0) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        // The form is made INVISIBLE rather than GONE, so it keeps its space and
                        // the success panel shows in the same dialog size.
                        formLayout.setVisibility(View.INVISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        successLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // The log line and the toast each fall back to an empty string for a missing
                // exception or result, so a result with a nonzero code still logs its server
                // message.
                Logger.error("MyTicketManagerActivity", "gotoCorporateAuth error : " + (ex != null ? ex.getMessage() : "") + "    message : " + (resultCode != null ? resultCode.getMessage() : ""));
                ToastUtils.showToast(activity.getActivity(), activity.getActivity().getString(R.string.submit_fail) + (ex != null ? ex.getMessage() : ""));
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        // The button gets the shape_43a3fc_4 background and the loading panel is
                        // hidden so the user can submit again; the form panel is not changed.
                        authButton.setBackgroundResource(R.drawable.shape_43a3fc_4);
                        loadingLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MyTicketManagerActivity", "gotoCorporateAuth handle error ", e);
        }
    }
final TextView authButton;
final RelativeLayout successLayout;
final RelativeLayout formLayout;
final RelativeLayout loadingLayout;
final Dialog dialog;
}
