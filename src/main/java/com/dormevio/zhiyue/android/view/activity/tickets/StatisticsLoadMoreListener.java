/*
 * Load-more callback for the statistics list that starts the next page only when the activity
 * reports more data and no refresh in progress.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class StatisticsLoadMoreListener implements LoadMoreListView.LoadMoreCallback {
   	final MyTicketStatisticsActivity activity;
    
    StatisticsLoadMoreListener(MyTicketStatisticsActivity activity) {
    	this.activity = activity;
    }

    @Override
    public boolean onLoadMore() {
        // Returning false tells the list that no load was started, for example when the last page
        // has arrived or a pull-to-refresh is running.
        if (activity.hasMoreData() && !activity.isRefreshing()) {
        	activity.loadStatistics(false);
            return true;
        }
        return false;
    }
}
