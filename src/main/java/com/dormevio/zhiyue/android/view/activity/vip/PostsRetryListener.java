/*
 * The retry handler of the posts list's failed view.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class PostsRetryListener implements LoadFailedView.RetryListener {

    final OtherProfilePostsActivity activity;

    PostsRetryListener(OtherProfilePostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // A retry always asks loadData for a first page with the last flag set, the same call
        // PostsItemListener makes for a refresh.
        activity.loadData(activity.userId, activity.TYPE, true, true);
    }
}
