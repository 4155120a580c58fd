package com.dormevio.zhiyue.android.view.activity.tickets;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StatisticsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
   	final MyTicketStatisticsActivity activity;
    
    StatisticsRefreshListener(MyTicketStatisticsActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull reloads from the first page whether or not more pages are left.
        activity.loadStatistics(true);
    }
}
