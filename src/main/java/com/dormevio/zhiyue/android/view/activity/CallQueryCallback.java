/*
 * Controls the CallDialog's loading display around the privacy-call query and acts on the result.
 * onBegin hides the content view and shows the progress bar. The result handler reverses that,
 * closes the dialog, and then either dials the returned number when the code is 0 or shows the
 * server's message. Any exception in that handling is logged under the dialog's tag and does not
 * propagate.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.CallByPrivacyBean;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class CallQueryCallback implements AsyncQueryTask.LoadCallback {
    final CallDialog dialog;
    final ProgressBar progressBar;
    final TextView contentView;

    CallQueryCallback(CallDialog dialog, TextView contentView, ProgressBar progressBar) {
        this.dialog = dialog;
        this.contentView = contentView;
        this.progressBar = progressBar;
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        // The task hands over an untyped result, which is cast to the bean type the query
        // produces.
        this.applyResult(e, (CallByPrivacyBean) result, count);
    }

    @Override
    public void onBegin() {
        this.contentView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void applyResult(Exception e, CallByPrivacyBean bean, int count) {
        try {
            this.contentView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.dialog.dismiss();
            // With no bean, the formatted phone, phone number and type are cleared so the next
            // attempt starts empty.
            if (bean == null) {
                this.dialog.formattedPhone = "";
                this.dialog.phoneNum = "";
                this.dialog.type = "";
                return;
            }

            // Code 0 is success: the data field is dialed as a "tel:" URI, and the pending fields
            // are cleared.
            if (bean.getCode() == 0) {
                String data = bean.getData();
                ViewUtils.dialPhone(this.dialog.getActivity(), "tel:" + data);
                this.dialog.formattedPhone = "";
                this.dialog.phoneNum = "";
                this.dialog.type = "";
            } else if (this.dialog.getActivity() != null && !this.dialog.getActivity().isFinishing() && !this.dialog.getActivity().isDestroyed()) {
                // Prefixing "" turns a null message into the text "null" instead of passing null.
                Toast.makeText(this.dialog.getActivity(), "" + bean.getMessage(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Logger.errorWithThrowable(this.dialog.TAG, "call  error ", ex);
        }

    }
}
