/*
 * Query task that asks the activity's zhiyueModel to add the user with the stored id as a clerk.
 * It keeps the ClerkBean response as the query result.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class AddClerkTask extends AsyncQueryTask<ClerkBean> {
    final ClerkManagerActivity activity;
    final String userId;

    AddClerkTask(ClerkManagerActivity clerkmanageractivity, String s) {
        activity = clerkmanageractivity;
        userId = s;
    }

    @Override
    protected void query(AsyncQueryTask<ClerkBean>.QueryResult querycontext) throws Exception {
        querycontext.result = activity.zhiyueModel.ticketsAddClerk(userId);
    }
}
