/*
 * The load callback of the posts list. It marks the list as loading when a query starts. When the
 * query ends, it stops the adapter's loading state and shows the fail view with a toast, the empty
 * view, or the rows with their has-more flag.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Shows a load's rows, the empty view when there are none, or the failed view.
 */
class PostsLoadCallback implements AsyncQueryTask.LoadCallback {

    final OtherProfilePostsActivity activity;

    PostsLoadCallback(OtherProfilePostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.listView.setLoadingMore();
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // Loading is finished first, so a failed load does not leave the list stuck in its loading
        // state.
        activity.adapter.finishLoading();
        ItemTypeMetas result = (ItemTypeMetas) data;
        // An exception and a null result both count as failure; the toast appends the exception's
        // message only when there is an exception.
        if (e != null || result == null) {
            activity.loadFailController.setVisibility(View.VISIBLE, false);
            ToastUtils.showToast(activity.getActivity(), activity.getString(R.string.get_fail) + (e != null ? e.getMessage() : ""));
            return;
        }
        activity.loadFailController.setVisibility(View.GONE, false);
        // setData runs even for an empty or null list, so the old rows are replaced rather than
        // kept.
        activity.adapter.setData(result.getItems());
        if (result.getItems() == null || result.getItems().isEmpty()) {
            activity.adapter.showEmptyText("");
            activity.setEmptyVisibility(View.VISIBLE);
        } else {
            // More pages are offered only while longNext is positive; on an empty result hasMore
            // is left as it was.
            activity.adapter.setHasMore(result.getLongNext() > 0);
            activity.setEmptyVisibility(View.GONE);
        }
    }
}
