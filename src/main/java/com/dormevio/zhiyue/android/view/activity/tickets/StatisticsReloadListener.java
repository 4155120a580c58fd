/*
 * Retry handler for the load-failed view that reloads the statistics with the same true argument
 * that pull-to-refresh passes.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class StatisticsReloadListener implements LoadFailedView.RetryListener {
   	final MyTicketStatisticsActivity activity;
    
    StatisticsReloadListener(MyTicketStatisticsActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void onRetry() {
    	activity.loadStatistics(true);
    }
}
