/*
 * Handles the grid's request for the next page. During a pull-to-refresh it ends the request at
 * once through resetLoadMore; otherwise it shows the footer spinner and asks the feed controller
 * to load more.
 */
package com.dormevio.zhiyue.android.view.activity.main.grid;

import com.huewu.pla.lib.MultiColumnListView;

class GridLoadMoreListener implements MultiColumnListView.OnLoadMoreListener {
    final MainGridViewController gridController;

    GridLoadMoreListener(MainGridViewController gridController) {
        this.gridController = gridController;
    }

    @Override
    public void onLoadMore() {
        if (!gridController.isRefreshing()) {
            gridController.showLoadingMore();
            gridController.feedController.loadMore();
        } else
            gridController.resetLoadMore();
    }
}
