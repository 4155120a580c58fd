/*
 * Query task that fetches one page of up to 20 ticket report items, paged by the static offset
 * shared in MyTicketStatisticsActivity. It also stores the item count in the holder and moves the
 * offset to the report's next value for the following call.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReport;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TicketReportLoadTask extends AsyncQueryTask<TicketReport> {
   	final MyTicketStatisticsActivity activity;
    
    TicketReportLoadTask(MyTicketStatisticsActivity activity, boolean loadMore) {
    	this.activity = activity;
    	this.loadMore = loadMore;
    }

    @Override
    protected void query(AsyncQueryTask<TicketReport>.QueryResult holder) throws Exception {
        if (loadMore) {
            // Resetting to 0 makes a loadMore request fetch from the first page.
            MyTicketStatisticsActivity.offset = 0;
        }
        holder.result = activity.zhiyueModel.ticketReportList(MyTicketStatisticsActivity.ticketId, MyTicketStatisticsActivity.currentStatus, String.valueOf( MyTicketStatisticsActivity.offset), 20);
        if (holder.result != null && holder.result.getItems() != null) {
            holder.count = holder.result.getItems().size();
        } else {
            holder.count = 0;
        }
        // The offset becomes the server's next value, for example 0 then 20 after a full first
        // page; a null result resets it to 0.
        MyTicketStatisticsActivity.offset =  holder.result != null ? holder.result.getNext() : 0;
    }
final boolean loadMore;
}
