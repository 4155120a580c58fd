/*
 * Turns the result of a provider-list query into screen state for the fragment, which it reaches
 * through the owning ServiceLoadListener. onBegin shows the header spinner when the query starts.
 * handle casts the result and passes it to handleResult, which hides the spinner, ends the
 * adapter's loading state, and then shows either the list or the empty view. Both steps do nothing
 * once the activity is gone or finishing, so no views are looked up on a detached screen.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class LoadResultHandler implements AsyncQueryTask.LoadCallback {
    final ServiceLoadListener parent;

    LoadResultHandler(ServiceLoadListener parent) {
        this.parent = parent;

    }

    @Override
    public void handle(Exception e, Object result, int op) {
        // The cast throws for any non-null result that is not ProviderMetas; a null result passes
        // through and takes the empty branch.
        handleResult(e, (ProviderMetas) result, op);
    }

    @Override
    public void onBegin() {
        if (parent.fragment.getActivity() == null || parent.fragment.getActivity().isFinishing()) {
            return;
        }
        parent.fragment.getActivity().findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    public void handleResult(Exception exception, ProviderMetas result, int code) {
        if (parent.fragment.getActivity() == null || parent.fragment.getActivity().isFinishing()) {
            return;
        }
        parent.fragment.getActivity().findViewById(R.id.header_progress).setVisibility(View.GONE);
        parent.fragment.adapter.finishLoading();
        // A failed or missing response leaves the adapter's data unchanged, and the empty view's
        // button gets ServiceAddClickListener.
        if (result == null || result.getData() == null) {
            parent.fragment.container.setVisibility(View.GONE);
            parent.fragment.emptyView.setVisibility(View.VISIBLE);
            parent.fragment.emptyView.findViewById(R.id.bt_lspn).setOnClickListener(new ServiceAddClickListener(this));
            return;
        }

        parent.fragment.adapter.setData(result.getData());
        // More pages are offered only when a page object is present and reports more, so a missing
        // page means hasMore is false.
        parent.fragment.adapter.setHasMore(result.getPage() != null && result.getPage().hasMore());
        // Data that is empty or has no page info still replaces the adapter's data; the empty-view
        // button then uses ServiceProductAddClickListener instead.
        if (result.getData().size() == 0 || result.getPage() == null) {
            parent.fragment.container.setVisibility(View.GONE);
            parent.fragment.emptyView.setVisibility(View.VISIBLE);
            parent.fragment.emptyView.findViewById(R.id.bt_lspn).setOnClickListener(new ServiceProductAddClickListener(this));
        } else {
            parent.fragment.container.setVisibility(View.VISIBLE);
            parent.fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
