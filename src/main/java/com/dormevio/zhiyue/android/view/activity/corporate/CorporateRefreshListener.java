/*
 * Handles pull-to-refresh on the corporate home list. When the list is not flagged as at its end,
 * it reloads the current tab from the start and reloads the profile for userId; otherwise it just
 * stops the refresh indicator.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CorporateRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CorporateHomeLoadController controller;
    final String userId;

    CorporateRefreshListener(CorporateHomeLoadController controller, String userId) {
        this.controller = controller;
        this.userId = userId;
    }


    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!controller.isListAtEnd()) {
            // Same reload call, with both flags true, that StarResultCallback and
            // UnlikeShopCallback make after a favourite is removed.
            controller.refreshByOrderType(true, true);
            controller.loadProfile(userId);
        } else {
            controller.finishRefresh();
        }
    }
}
