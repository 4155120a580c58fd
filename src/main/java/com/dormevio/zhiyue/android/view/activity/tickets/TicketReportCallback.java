/*
 * Result callback for a page of the ticket report that updates the statistics activity's list,
 * empty view and error view. When loadMore is true, onBegin shows the list's loading footer and a
 * successful page first clears the adapter. A successful non-empty page is added through the
 * activity and sets the load-more state from the report's next value. An exception or null report
 * shows the load-failed view and a toast, and any exception thrown while updating views is caught
 * and logged.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReport;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReportItem;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class TicketReportCallback implements AsyncQueryTask.LoadCallback {
   	final MyTicketStatisticsActivity activity;
    
    TicketReportCallback(MyTicketStatisticsActivity activity, boolean loadMore) {
    	this.activity = activity;
    	this.loadMore = loadMore;
    }

    @Override
    public void onBegin() {
        // The loading footer is shown only for a loadMore request, before the query runs.
        if (loadMore) {
        	activity.listView.setLoadingMore();
        }
    }

    @Override
    public void handle(Exception ex, Object localData, final int what) {
    	handleTicketReport(ex, (TicketReport) localData, what);
    }

    public void handleTicketReport(Exception ex, final TicketReport report, final int what) {
        try {
        	// The error view is hidden and any refresh stopped first, on every result, so neither
        	// stays visible after a response.
        	activity.loadFailedHelper.setVisibility(View.GONE, false);
        	activity.stopRefreshIfActive();
            if (ex == null && report != null) {
                // A null or empty item list shows the no-data view and leaves the adapter and
                // load-more state untouched.
                if (report.getItems() == null || report.getItems().size() == 0) {
                	activity.showNoDataText("");
                	activity.noDataView.setVisibility(View.VISIBLE);
                } else {
                    // When loadMore is true the adapter's items are cleared, so the new page
                    // replaces the list rather than extending it.
                    if (loadMore) {
                    	activity.statisticsAdapter.clearReport();
                    }
                    activity.addReport(report);
                    List<TicketReportItem> items = report.getItems();
                    boolean hasMore = true;
                    boolean hasItem = items != null && report.getItems().size() > 0;
                    // A next value of 0 or less ends paging: next 20 keeps load-more on, next 0
                    // turns it off.
                    if (report.getNext() <= 0) {
                        hasMore = false;
                    }
                    if (!hasItem) {
                    	activity.showNoDataText("");
                    } else {
                    	activity.updateLoadMoreState(hasMore);
                    }
                }
            } else {
            	// Reached when there is an exception or a null report; the error view's retry
            	// calls loadStatistics again.
            	activity.loadFailedHelper.setVisibility(View.VISIBLE, false);
                ToastUtils.showToast(activity.getActivity(), activity.getActivity().getString(R.string.get_fail) + (ex != null ? ex.getMessage() : ""));
            } 
        } catch (Exception e) {
            Logger.errorWithThrowable("MyTicketStatisticsActivity", "loadTicketReport handle error : ", e);
        }
    }
final boolean loadMore;
}
