/*
 * Load-more callback installed by updateFooter when the server reports a next page. It fetches the
 * next page without a refresh, by shop type in shop mode or by the current tab in goods mode. It
 * returns false and starts nothing while a load-more or pull refresh is running, and true
 * otherwise.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class LoadMoreListener implements LoadMoreListView.LoadMoreCallback {
    final ShowCaseSelector controller;

    LoadMoreListener(ShowCaseSelector controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLoadMore() {
        if (!controller.isLoadingMore() && !controller.isRefreshing()) {
            if ("shop".equals(controller.pageType)) {
                controller.loadPage(false, 0);
            } else if ("goods".equals(controller.pageType)) {
                controller.loadByTab(false);
            }
            return true;
        }
        return false;
    }
}
