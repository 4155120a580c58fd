package com.dormevio.zhiyue.android.view.activity.main.grid;

import com.dormevio.zhiyue.android.utils.Logger;
import com.huewu.pla.lib.MultiColumnPullToRefreshListView;

class GridRefreshListener implements MultiColumnPullToRefreshListView.OnRefreshListener {
    final MainGridViewController gridController;

    GridRefreshListener(MainGridViewController gridController) {
        this.gridController = gridController;
    }

    @Override
    public void onRefresh() {
        Logger.debug("MainGridViewController", "isLoadingMoreComplete:" + gridController.gridView
                .isLoadingMoreComplete());
        // A feed refresh starts only when isLoadingMoreComplete() is true. Otherwise the pull ends at once through
        // onRefreshComplete, which also reattaches this listener.
        if (gridController.gridView
                .isLoadingMoreComplete()) {
            gridController.feedController.refresh(false);
        } else
            gridController.onRefreshComplete();
    }
}
