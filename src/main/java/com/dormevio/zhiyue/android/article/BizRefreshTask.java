/*
 * Runs the biz refresh request for one user as an AsyncQueryTask and stores either the result or
 * the error in the QueryResult.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class BizRefreshTask extends AsyncQueryTask<ZhipinResult> {
    final BaseFeedViewHolder articleView;
    final String userId;

    BizRefreshTask(BaseFeedViewHolder aV, String str) {
        articleView = aV;
        userId = str;
    }

    protected void query(AsyncQueryTask<ZhipinResult>.QueryResult qr) throws Exception {
        try {
            qr.result = ZhiyueModelHolder.zhiyueModel.bizRefresh(userId);
        } catch (Exception e) {
            qr.error = e;
            Logger.errorWithThrowable(articleView.TAG, "bizRefresh error ", e);
        }
    }
}
