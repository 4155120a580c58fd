/*
 * Retry listener for the load-failed view that reruns the activity's home data load, the same call
 * the delete-ad callback makes on success.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class PersonalHomePageRefreshCallback implements LoadFailedView.RetryListener {
    final PersonalHomePageActivity activity;

    PersonalHomePageRefreshCallback(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadHomeData();
    }
}
