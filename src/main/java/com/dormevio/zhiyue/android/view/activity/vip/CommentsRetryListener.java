/*
 * Reloads the comments after a failure. It makes the same first-page call the list makes, with
 * refresh always true.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class CommentsRetryListener implements LoadFailedView.RetryListener {

    final OtherProfileCommentsActivity activity;

    CommentsRetryListener(OtherProfileCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadData(activity.userId, CommentsItemListener.TYPE, true, true);
    }
}
