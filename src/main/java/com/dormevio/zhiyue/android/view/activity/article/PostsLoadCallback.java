/*
 * Applies one page of the friends' posts to the list. The activity's cursor is moved to the
 * result's next value before the rows are applied, so the following load(false) asks for the page
 * after this one. An error or null result only shows a failure toast and leaves both the cursor
 * and the rows unchanged.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * A page of posts loaded: the first page replaces the list (clearExists), later ones are added; the cursor
 * moves on, and "-1" ends the paging.
 */
class PostsLoadCallback implements AsyncQueryTask.LoadCallback<MixFeedBvo> {
    final ArticlePostsListActivity activity;
    /**
     * Fixed per load: true for a first page or refresh, false for a following page.
     */
    final boolean clearExists;

    PostsLoadCallback(ArticlePostsListActivity activity, boolean clearExists) {
        this.activity = activity;
        this.clearExists = clearExists;
    }

    @Override
    public void onBegin() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Exception e, MixFeedBvo result, int count) {
        // Loading is ended before any branch, so it also ends after a failure.
        activity.listAdapter.finishLoading();
        if (e != null || result == null) {
            ToastUtils.showToast(activity, R.string.load_data_failed);
            return;
        }
        activity.cursor = result.getNext();
        List<MixFeedItemBvo> items = result.getArticles();
        if (clearExists) {
            activity.listAdapter.setData(items);
        } else {
            activity.listAdapter.appendData(items);
        }
        // Emptiness is checked on the adapter's whole data, so an empty later page does not show
        // the empty text while earlier rows remain.
        if (activity.listAdapter.getData().isEmpty()) {
            // With no rows at all, the empty text is shown and hasMore is left as it was.
            activity.listAdapter.showEmptyText("");
        } else {
            // For example, next = "20" keeps load-more on, while next = "-1" turns it off.
            activity.listAdapter.setHasMore(!StringUtils.equals(result.getNext(), "-1"));
        }
    }
}
