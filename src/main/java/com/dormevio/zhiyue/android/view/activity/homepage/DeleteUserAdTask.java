/*
 * Background query that asks the header's model to delete the user ad and stores the returned
 * ActionMessage as the task result for DeleteUserAdCallback to check.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class DeleteUserAdTask extends AsyncQueryTask<ActionMessage> {
    final DeleteUserAdClickListener clickListener;

    DeleteUserAdTask(DeleteUserAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        // The model is reached through the click listener's header view, so that chain must be set
        // before the task runs.
        result.result = clickListener.headerView.zhiyueModel.userAdDel();
    }
}
