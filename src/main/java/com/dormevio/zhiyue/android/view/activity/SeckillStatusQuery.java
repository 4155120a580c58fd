/*
 * Runs as a background query that asks the app-wide model for the flash-sale status of one
 * activity and ticket pair. It stores the returned integer in holder.result, and any exception
 * thrown by the model call propagates out of query.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SeckillStatusQuery extends AsyncQueryTask<Integer> {
    final SeckillDetailJsApi host;
    final String activityId;
    final String ticketId;

    SeckillStatusQuery(SeckillDetailJsApi host, String activityId, String ticketId) {
        this.host = host;
        this.activityId = activityId;
        this.ticketId = ticketId;
    }

    @Override
    protected void query( AsyncQueryTask<Integer>.QueryResult holder ) throws Exception {
        holder.result = ZhiyueApplication.getInstance().getZhiyueModel().ticketSpikeStatus(activityId, ticketId);
    }
}
