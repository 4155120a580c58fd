/*
 * Reports the result of an action request back to the product edit fragment, acting as an
 * AsyncQueryTask load callback. onBegin shows the progress bar and makes the OK button
 * unclickable. handle casts the result to ActionMessage and passes it to handleActionResult. That
 * method undoes the lock, then either shows a failure toast and the fragment's failure state, or
 * shows success, sets RESULT_OK and finishes the hosting activity.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ActionResultCallback implements AsyncQueryTask.LoadCallback {
    final ServiceProductEditFragment fragment;

    ActionResultCallback(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Exception exception, Object object, int i) {
        handleActionResult(exception, ((ActionMessage) object), i);
    }

    @Override
    public void onBegin() {
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        this.fragment.okButton.setClickable(false);
    }

    /**
     * Cases are checked in order: an exception, then a null message, then a nonzero code. Only
     * code 0 counts as success; for example, code 3 shows the fail text followed by ":3".
     */
    public void handleActionResult(Exception exception, ActionMessage actionMessage, int i) {
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        this.fragment.okButton.setClickable(true);
        if (exception != null) {
            ToastUtils.showToast(this.fragment.getActivity(), new StringBuilder(String.valueOf(this.fragment.getString(R.string.action_fail))).append(exception.getMessage()).toString());
            this.fragment.showPostFailure();
        } else if (actionMessage == null) {
            ToastUtils.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.action_fail));
            this.fragment.showPostFailure();
        } else if (actionMessage.getCode() != 0) {
            ToastUtils.showToast(this.fragment.getActivity(), new StringBuilder(String.valueOf(this.fragment.getString(R.string.action_fail))).append(":").append(actionMessage.getCode()).toString());
            this.fragment.showPostFailure();
        } else {
            ToastUtils.showToast(this.fragment.getActivity(), R.string.action_success);
            this.fragment.getActivity().setResult(Activity.RESULT_OK);
            this.fragment.getActivity().finish();
        }
    }
}
