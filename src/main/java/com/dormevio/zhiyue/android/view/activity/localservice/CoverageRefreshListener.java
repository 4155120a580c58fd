/*
 * Turns a pull-down on the coverage list into a call to the activity's loadData, the same reload
 * that the retry view triggers.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CoverageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ServiceCoverageListActivity activity;

    CoverageRefreshListener(ServiceCoverageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadData();
    }
}
