package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class TabloidRefreshCallback
    implements LoadFailedView.RetryListener {
    final TabloidListActivity activity;

    TabloidRefreshCallback(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void onRetry() {
        // Retry reloads the original tabloidId, not next, so the first issue is fetched again.
        activity.loadTabloid(activity.tabloidId);
        activity.articleFailedHolder.setVisibility(View.VISIBLE, true);
    }
}
