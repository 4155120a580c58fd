/*
 * Background query that asks the model to refresh the business item named by bizId and stores the
 * returned ZhipinResult in the query result.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class RefreshTask extends AsyncQueryTask<ZhipinResult> {

    final CreatorInfoHolder holder;
    final String bizId;

    RefreshTask(CreatorInfoHolder holder, String bizId) {
        this.holder = holder;
        this.bizId = bizId;
    }

    @Override
    protected void query(AsyncQueryTask<ZhipinResult>.QueryResult result) throws Exception {
        // Failures are logged and stored in result.error instead of being thrown, so query returns
        // normally.
        try {
            result.result = holder.zhiyueModel
                    .bizRefresh(bizId);
        } catch (Exception e) {
            result.error = e;
            Logger.errorWithThrowable("ArticleCreatorInfoView",
                    "bizRefresh error ", e);
        }
    }
}
