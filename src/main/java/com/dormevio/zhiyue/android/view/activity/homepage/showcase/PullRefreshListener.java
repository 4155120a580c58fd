/*
 * Pull-to-refresh handler that reloads from offset 0 through showAndLoad(true). While a load-more
 * is running it only ends the pull gesture, so the two loads do not run together.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ShowCaseSelector controller;

    PullRefreshListener(ShowCaseSelector controller) {
        this.controller = controller;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!controller.isLoadingMore()) {
            controller.showAndLoad(true);
        } else {
            controller.finishRefresh();
        }
    }
}
