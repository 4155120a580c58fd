/*
 * Receives the result of an asynchronous provider query for the fragment. It shows the header
 * spinner when loading starts and hides it when a result arrives. On a usable response it wires
 * the products, collections and edit views to listeners that carry that response. Errors and
 * non-zero codes only produce a toast and leave any earlier listeners in place.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ProviderInfoHandler implements AsyncQueryTask.LoadCallback {
    final ServiceProviderFragment fragment;

    ProviderInfoHandler(ServiceProviderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBegin() {
        // The header progress view lives in the activity layout, so it is looked up there and
        // skipped when absent.
        if (fragment.getActivity() != null && fragment.getActivity().findViewById(R.id.header_progress) != null) {
            fragment.getActivity().findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handle(Exception e, Object result, int requestId) {
        handleResult(e, (ProviderRespMeta) result, requestId);
    }

    public void handleResult(Exception e, ProviderRespMeta result, int requestId) {
        // Late callbacks are dropped once the fragment is detached or its activity is finishing,
        // since view lookups and getString need an attached fragment.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.isAdded()) {
            if (fragment.getActivity() != null && fragment.getActivity().findViewById(R.id.header_progress) != null) {
                fragment.getActivity().findViewById(R.id.header_progress).setVisibility(View.INVISIBLE);
            }
            if (e != null) {
                ToastUtils.showToast(fragment.getActivity(), fragment.getString(R.string.get_fail) + e.getMessage());
            } else {
                // A response counts as usable only when it is non-null, its code is 0 and its data
                // is present.
                if (result != null && result.getCode() == 0 && result.getData() != null) {
                    fragment.productsView.setOnClickListener(new ProviderListClickListener(
                            this,
                            result));
                    fragment.collectionView.setOnClickListener(new CollectionsClickListener(
                            this,
                            result));
                    fragment.editProviderView.setOnClickListener(new EditProviderClickListener(this));
                } else {
                    // With a response of code 3 the toast reads the fail text followed by ":3"; a
                    // null response leaves only the trailing colon.
                    ToastUtils.showToast(fragment.getActivity(), fragment.getString(R.string.get_fail) + ":"
                            + (result != null ? result.getCode() : ""));
                }
            }
        }
    }
}
