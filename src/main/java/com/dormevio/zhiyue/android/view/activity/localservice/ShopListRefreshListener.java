/*
 * Turns a pull-down on the shop list into a call to the activity's loadData, the same reload that
 * the retry view triggers.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShopListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final SelectShopListActivity activity;

    ShopListRefreshListener(SelectShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadData();
    }
}
