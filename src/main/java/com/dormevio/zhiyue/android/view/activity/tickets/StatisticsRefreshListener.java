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
        if (!activity.hasMoreData()) {
            activity.loadStatistics(true);
        } else {
            activity.finishRefresh();
        }
    }
}
