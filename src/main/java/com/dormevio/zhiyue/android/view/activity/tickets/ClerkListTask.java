/*
 * Query task that fetches the clerk list from the activity's zhiyueModel with no arguments,
 * keeping the ClerkResult as the query result.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ClerkListTask extends AsyncQueryTask<ClerkResult> {
    final ClerkManagerActivity activity;

    ClerkListTask(ClerkManagerActivity clerkmanageractivity) {
        activity = clerkmanageractivity;
    }

    @Override
    protected void query(AsyncQueryTask<ClerkResult>.QueryResult querycontext) throws Exception {
        querycontext.result = activity.zhiyueModel.ticketClerks();
    }
}
