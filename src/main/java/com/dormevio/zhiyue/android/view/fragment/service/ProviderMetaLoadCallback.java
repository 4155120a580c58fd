/*
 * Load callback that turns an async provider query into list state: onBegin shows the header
 * progress bar, and handle passes the result to renderMetas, which hides the bar and fills or
 * empties the fragment's adapter. Neither step runs once the activity is gone or finishing.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ProviderMetaLoadCallback implements AsyncQueryTask.LoadCallback {

    final ServiceLoadListener owner;

    ProviderMetaLoadCallback(ServiceLoadListener listener) {
        owner = listener;
    }

    @Override
    public void handle(Exception e, Object data, int requestId) {
        // The exception and request id reach renderMetas but are not consulted there, so a failed
        // load shows the same empty text as a null result.
        renderMetas(e, (ProviderMetas) data, requestId);
    }

    @Override
    public void onBegin() {
        if (owner.fragment.getActivity() != null && !owner.fragment.getActivity().isFinishing()) {
            owner.fragment.getActivity().findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        }
    }

    public void renderMetas(Exception e, ProviderMetas metas, int requestId) {
        if (owner.fragment.getActivity() != null && !owner.fragment.getActivity().isFinishing()) {
            owner.fragment.getActivity().findViewById(R.id.header_progress).setVisibility(View.GONE);
            owner.fragment.adapter.finishLoading();
            if (metas == null || metas.getData() == null) {
                owner.fragment.adapter.showEmptyText("暂时没有数据");
            } else {
                owner.fragment.adapter.setData(metas.getData());
                if (metas.getPage() == null || !metas.getPage().hasMore()) {
                    owner.fragment.adapter.setNoMoreData();
                }
                // A non-empty page whose page object is null therefore gets its data set,
                // no-more-data marked and the empty text shown, all together.
                if (metas.getData().size() == 0 || metas.getPage() == null) {
                    owner.fragment.adapter.showEmptyText("暂时没有数据");
                }
            }
        }
    }
}
