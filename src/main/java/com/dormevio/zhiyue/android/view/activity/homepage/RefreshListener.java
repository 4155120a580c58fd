/*
 * Pull-to-refresh listener bound to one user id. At the top of the list the refresh is ended at
 * once; otherwise it reloads the current tab from the start and reloads the user's shop.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final PersonalHomePageController homeFragment;
    final String userId;

    RefreshListener(PersonalHomePageController homeFragment, String userId) {
        this.homeFragment = homeFragment;
        this.userId = userId;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // No load is started on this path, but finishRefresh is still called so the pull gesture
        // ends.
        if (this.homeFragment.isListAtTop()) {
            this.homeFragment.finishRefresh();
            return;
        }
        this.homeFragment.loadTabData(0, true);
        this.homeFragment.loadUserShop(this.userId);
    }
}
