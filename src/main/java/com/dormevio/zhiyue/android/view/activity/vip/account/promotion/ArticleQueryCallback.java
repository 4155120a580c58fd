/*
 * Receives the outcome of an article query for the picker screen. onBegin puts the list into its
 * loading-more state. handle casts the raw result to ItemTypeMetas and passes it to onQueryResult,
 * which fills the adapter, switches the failure and empty views, and records whether more pages
 * can load.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ArticleQueryCallback implements AsyncQueryTask.LoadCallback {

    final MyRedPackageSelectArticleActivity activity;

    ArticleQueryCallback(MyRedPackageSelectArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        onQueryResult(e, (ItemTypeMetas) result, count);
    }

    @Override
    public void onBegin() {
        activity.listView.setLoadingMore();
    }

    public void onQueryResult(Exception e, ItemTypeMetas result, int count) {
        // finishLoading runs first so the loading state also clears on failure.
        activity.adapter.finishLoading();
        // A thrown error and a null result are handled alike. The fail view is shown and a toast
        // adds the exception message, or nothing when only the result is null.
        if (e != null || result == null) {
            activity.loadFailView.setVisibility(View.VISIBLE, false);
            ToastUtils.showToast(activity.getActivity(), activity.getActivity().getString(R.string.get_fail) + (e != null ? e.getMessage() : ""));
            return;
        } else {
            activity.loadFailView.setVisibility(View.GONE, false);
            // hasNext is true only when the next value is positive. setData runs before the empty
            // check, so an empty page still reaches the adapter.
            boolean hasItems = result.getItems() != null && result.getItems().size() > 0;
            boolean hasNext = result.getLongNext() > 0;
            activity.adapter.setData(result.getItems());
            if (!hasItems) {
                // When no items arrived, setHasMore is not called, so the earlier has-more flag
                // stays as it was.
                activity.adapter.showEmptyText("");
                activity.setEmptyVisible(View.VISIBLE);
            } else {
                activity.adapter.setHasMore(hasNext);
                activity.setEmptyVisible(View.GONE);
            }
        }
    }
}
