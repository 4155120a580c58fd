/*
 * Query task that asks the activity's zhiyueModel to remove the clerk whose numeric id was given
 * at construction. It keeps the NormalResultCode response as the query result.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class RemoveClerkTask extends AsyncQueryTask<NormalResultCode> {
    final ClerkManagerActivity activity;
    final long clerkId;

    RemoveClerkTask(ClerkManagerActivity clerkmanageractivity, long l) {
        activity = clerkmanageractivity;
        clerkId = l;
    }

    @Override
    protected void query(AsyncQueryTask<NormalResultCode>.QueryResult querycontext) throws Exception {
        querycontext.result = activity.zhiyueModel.ticketsRemoveClerk(clerkId);
    }
}
