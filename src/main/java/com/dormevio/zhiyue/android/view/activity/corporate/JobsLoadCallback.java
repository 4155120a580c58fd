/*
 * Applies the jobs query to CorporateHomeJobsActivity. onBegin puts the list into its loading-more
 * state. When the result arrives, the failure view is hidden and any refresh is stopped. Then
 * either the failure view and a toast are shown, or the items are handed to the activity.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class JobsLoadCallback implements AsyncQueryTask.LoadCallback {

    final CorporateHomeJobsActivity activity;

    JobsLoadCallback(CorporateHomeJobsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object r, int count) {
        onLoaded(e, (ItemTypeMetas) r, count);
    }

    @Override
    public void onBegin() {
        activity.listView.setLoadingMore();
    }

    public void onLoaded(Exception e, ItemTypeMetas result, int count) {
        activity.loadFailedHelper.setVisibility(View.GONE, false);
        activity.stopRefreshIfNeeded();
        // A null result without an exception also counts as a failure. The toast then shows only
        // the get_fail text.
        if (e != null || result == null) {
            activity.loadFailedHelper.setVisibility(View.VISIBLE, false);
            ToastUtils.showToast(activity, activity.getString(R.string.get_fail) + (e != null ? e.getMessage() : ""));
        } else {
            activity.setData(result.getItems());
            boolean arrayAvailable = result.getItems() != null && result.getItems().size() > 0;
            // Paging continues only while getLongNext is positive. A value of 0 marks the last
            // page and leads to setHasMore(false). An empty list calls showNoData instead and
            // leaves hasMore untouched.
            boolean hasMore = result.getLongNext() > 0;
            if (!arrayAvailable) {
                activity.showNoData("");
            } else {
                activity.setHasMore(hasMore);
            }
        }
    }
}
