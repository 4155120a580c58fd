/*
 * When retry is pressed on the load-failed view, reloads the subjects from the first page with the
 * cache cleared.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class SubjectsRetryListener implements LoadFailedView.RetryListener {

    final OtherProfileSubjectsActivity activity;

    SubjectsRetryListener(OtherProfileSubjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadData(activity.userId, SubjectsItemListener.TYPE, true, true);
    }
}
