/*
 * Handles the response to a product create request for the edit fragment. onBegin makes both the
 * clicked view and the OK button unclickable and shows the progress bar. handle casts the result
 * to CreateProductRespMeta, and handleCreateResult unlocks both, hides the progress bar, and sends
 * the fragment to showPostFailure or showPostSuccess.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CreateProductRespMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class CreateProductCallback implements AsyncQueryTask.LoadCallback {
    final ServiceProductEditFragment fragment;
    /**
     * The view that started the request; it is made unclickable together with the OK button until
     * the response arrives.
     */
    final View view;

    CreateProductCallback(ServiceProductEditFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void handle(Exception exception, Object object, int i) {
        handleCreateResult(exception, ((CreateProductRespMeta) object), i);
    }

    @Override
    public void onBegin() {
        view.setClickable(false);
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        this.fragment.okButton.setClickable(false);
    }

    public void handleCreateResult(Exception exception, CreateProductRespMeta createProductRespMeta, int i) {
        view.setClickable(true);
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        this.fragment.okButton.setClickable(true);
        if (exception != null) {
            ToastUtils.showToast(this.fragment.getActivity(), new StringBuilder(String.valueOf(this.fragment.getString(R.string.action_fail))).append(exception.getMessage()).toString());
            this.fragment.showPostFailure();
        } else if (createProductRespMeta == null || createProductRespMeta.getCode() != 0) {
            ToastUtils.showToast(this.fragment.getActivity(), createProductRespMeta == null ? this.fragment.getString(R.string.action_fail) : new StringBuilder(String.valueOf(this.fragment.getString(R.string.action_fail))).append(":").append(createProductRespMeta.getCode()).toString());
            this.fragment.showPostFailure();
        } else {
            // Success passes the rival count from the response data, or 0 when the data object is
            // null.
            this.fragment.showPostSuccess(createProductRespMeta.getData() != null ? createProductRespMeta.getData().getRivals_num() : 0);
        }
    }
}
