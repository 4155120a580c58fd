/*
 * Handles the asynchronous provider update started by submit. onBegin shows progress and disables
 * the OK button, and handleResult restores both, then shows a failure toast or notifies the
 * listener of success.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ServiceProviderSubmitCallback implements AsyncQueryTask.LoadCallback {
    final ServiceProviderEditFragment fragment;

    ServiceProviderSubmitCallback(ServiceProviderEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Exception e, Object result, int method) {
        handleResult(e, (ActionMessage) result, method);
    }

    @Override
    public void onBegin() {
        fragment.progressBar.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second tap from starting another update while one is
        // pending.
        fragment.okButton.setClickable(false);
    }

    public void handleResult(Exception e, ActionMessage result, int method) {

        // Progress and button state are restored before any outcome is checked, so an error also
        // re-enables the button.
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.okButton.setClickable(true);
        if (e != null) {
            ToastUtils.showToast(fragment.getActivity(),
                    fragment.getString(R.string.action_fail) + e.getMessage());
            return;
        }
        // Only code 0 counts as success. For example, code 3 shows the action_fail text followed
        // by ":3", and a null result shows the text with no suffix.
        if (result == null || result.getCode() != 0) {
            ToastUtils.showToast(fragment.getActivity(),
                    fragment.getString(R.string.action_fail) + (result == null ? "" : ":" + result.getCode()));
        } else {
            // 通知listener修改成功
            if (fragment.listener != null)
                fragment.listener.onResult(true);
        }
    }
}
