/*
 * Load-more callback that declines while the list is at the top or refreshing. Otherwise, on tab 0
 * it requests the next page of the released feed; it reports true for any tab once past the first
 * check.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class LoadMoreHandler implements LoadMoreListView.LoadMoreCallback {
    final PersonalHomePageController homeFragment;

    LoadMoreHandler(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onLoadMore() {
        if (this.homeFragment.isListAtTop() || this.homeFragment.isRefreshing()) {
            return false;
        }
        if (this.homeFragment.currentTab == 0) {
            this.homeFragment.loadFeed(this.homeFragment.userId, "released", false, false);
        }
        return true;
    }
}
