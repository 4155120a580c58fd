/*
 * Background query that asks the model to set a user's interest status and stores the returned
 * ZhipinResult in the query result.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class InterestTask extends AsyncQueryTask<ZhipinResult> {

    final CreatorInfoHolder holder;
    final String userId;
    final int status;

    InterestTask(CreatorInfoHolder holder, String userId, int status) {
        this.holder = holder;
        this.userId = userId;
        this.status = status;
    }

    @Override
    protected void query(AsyncQueryTask<ZhipinResult>.QueryResult result) throws Exception {
        // Exceptions are caught, logged and stored in result.error rather than rethrown. The error
        // is left for whatever reads the QueryResult.
        try {
            result.result = holder.zhiyueModel.toInterested(userId,
                    status);
        } catch (Exception e) {
            result.error = e;
            Logger.errorWithThrowable("ArticleCreatorInfoView",
                    "bizRefresh error ", e);
        }
    }
}
