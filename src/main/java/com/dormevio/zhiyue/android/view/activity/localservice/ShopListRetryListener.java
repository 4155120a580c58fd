/*
 * Reloads the shop list when the failed-load view's retry is pressed, using the same loadData as
 * the pull-to-refresh.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class ShopListRetryListener implements LoadFailedView.RetryListener {

    final SelectShopListActivity activity;

    ShopListRetryListener(SelectShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadData();
    }
}
