/*
 * Completes a feed page load started by AsyncQueryTask. onBegin shows the list's loading-more
 * state, and handle casts the result to ItemTypeMetas and passes it to onItemsLoaded. That method
 * ends any pull-to-refresh, hands the items to the controller, and then either enables load-more
 * from the next cursor or shows the empty state. Failures end in a toast.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Handles the result of a page load for one feed type (type). It keeps the footer in step with
 * whether the list is empty.
 */
class ItemsLoadCallback implements AsyncQueryTask.LoadCallback {
    final PersonalHomePageController homeFragment;
    final String type;

    ItemsLoadCallback(PersonalHomePageController homeFragment, String type) {
        this.homeFragment = homeFragment;
        this.type = type;
    }

    @Override
    public void handle(Exception error, Object result, int count) {
        onItemsLoaded(error, (ItemTypeMetas) result, count);
    }

    @Override
    public void onBegin() {
        this.homeFragment.listView.setLoadingMore();
    }

    public void onItemsLoaded(Exception error, ItemTypeMetas result, int count) {
        boolean hasItems = false;
        // The refresh is completed first, so the spinner stops on success, on an empty result and
        // on error alike.
        this.homeFragment.completeRefreshIfNeeded();
        if (this.homeFragment.listView.getRefreshableView().getFooterViewsCount() > 0) {
            this.homeFragment.listView.getRefreshableView().removeFooterView(this.homeFragment.frameActivity.getGenericNoDataView("-"));
        }
        if (error == null && result != null) {
            // setData is called before the emptiness check, so it also receives empty or null item
            // lists.
            this.homeFragment.setData(result.getItems());
            if (result.getItems() != null && result.getItems().size() > 0) {
                hasItems = true;
            }
            // Any positive next cursor counts as more pages. For example, a getLongNext() of 0 or
            // -1 turns load-more off even when items exist.
            boolean hasNext = result.getLongNext() > 0;
            if (hasItems) {
                this.homeFragment.setLoadMoreEnabled(hasNext);
                this.homeFragment.headerView.setEmptyVisibility(View.GONE);
            } else {
                // Empty result: the empty state is shown and, for the three known feed types, a
                // no-data footer is added. Any other type gets no footer.
                this.homeFragment.showNoData("");
                if (this.type == "released") {
                    this.homeFragment.listView.getRefreshableView().addFooterView(this.homeFragment.frameActivity.getGenericNoDataView("这里什么都没有～"));
                }
                if (this.type == "involved") {
                    this.homeFragment.listView.getRefreshableView().addFooterView(this.homeFragment.frameActivity.getGenericNoDataView("这里什么都没有～"));
                }
                if (this.type == "recommend") {
                    this.homeFragment.listView.getRefreshableView().addFooterView(this.homeFragment.frameActivity.getGenericNoDataView("这里什么都没有～"));
                }
            }
            // Returning here means the failure toast below runs only for an error or a null
            // result.
            return;
        }
        // The toast text is the get_fail string followed by the exception message, or by nothing
        // when the result was only null.
        ToastUtils.showToast(this.homeFragment.activity, new StringBuilder(String.valueOf(this.homeFragment.activity.getString(R.string.get_fail))).append(error != null ? error.getMessage() : "").toString());
    }
}
