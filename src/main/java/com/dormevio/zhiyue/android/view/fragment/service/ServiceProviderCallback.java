/*
 * Handles the provider query started from the service product edit fragment. It shows a progress
 * bar when the request begins; when it ends it either toasts a load failure or opens the service
 * list with the data and resets the fragment's post state and form. In both outcomes the host
 * activity is then finished.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceListActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Load callback tied to one fragment; it holds no result state of its own.
 */
class ServiceProviderCallback implements AsyncQueryTask.LoadCallback<ProviderRespMeta> {
    final ServiceProductEditFragment fragment;

    ServiceProviderCallback(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Exception e, ProviderRespMeta result, int requestWay) {
        // The exception argument is passed through, but handleResult decides on the result's data
        // alone.
        handleResult(e, result, requestWay);
    }

    @Override
    public void onBegin() {
        // Shown here and hidden in handleResult, so the bar stays visible for the life of the
        // request.
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    public void handleResult(Exception e, ProviderRespMeta result, int requestWay) {
        // Returns before touching views if the activity is gone or finishing, so none of the steps
        // below run.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        fragment.progressBar.setVisibility(View.GONE);

        // A failed request with no data and a successful one with null data both lead to the same
        // load-fail toast.
        if (result == null || result.getData() == null) {
            ToastUtils.showToast(fragment.getActivity(), fragment.getString(R.string.load_fail));
        } else {
            // Opens the list before resetting the form and before finishing the activity.
            ServiceListActivity.start(fragment.getActivity(), result.getData(), true);
            fragment.resetPostState();
            fragment.resetForm();
        }
        // Runs after both branches, so the edit screen closes whether or not the load worked.
        fragment.getActivity().finish();
    }
}
