/*
 * Handles a pull-to-refresh on the profile list. When the list is not scrollable, it reloads tab 0
 * and the collection data for the stored user id. Otherwise it only ends the refresh.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final OtherProfileActivitiesController fragment;
    final String userId;

    RefreshListener(OtherProfileActivitiesController otherProfileActivitiesController, String str) {
        this.fragment = otherProfileActivitiesController;
        this.userId = str;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // While the list is loading more, the pull only ends the refresh indicator and loads
        // nothing.
        if (!this.fragment.isListScrollable()) {
            // Tab 0 is reloaded with refresh set to true before the collection for userId is
            // requested.
            this.fragment.loadTabData(0, true);
            this.fragment.loadCollectData(this.userId);
            return;
        }
        this.fragment.completeRefresh();
    }
}
