/*
 * Pull-to-refresh listener that reloads through host.load(host.enable) unless a load-more is
 * running. In that case it just ends the refresh, so a refresh does not start while more data is
 * loading.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final SelectCityDistrictActivity host;

    RefreshListener(SelectCityDistrictActivity host) {
        this.host = host;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!host.isLoadingMore()) {
            host.load(host.enable);
        } else {
            host.completeRefresh();
        }
    }
}
