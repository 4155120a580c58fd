/*
 * Sends the set-profile-top request for userId and targetUserId through the shared model as an
 * AsyncQueryTask, placing the response in qr.result.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.apache.http.HttpException;

class SetTopTask extends AsyncQueryTask<CommonResponseWrapper<String>> {
    final BaseFeedViewHolder articleView;
    /**
     * userId and targetUserId are passed to setProfileTop in that order, so swapping the
     * constructor arguments swaps them in the request.
     */
    final String userId;
    final String targetUserId;

    SetTopTask(BaseFeedViewHolder articleView, String userId, String targetUserId) {
        this.articleView = articleView;
        this.userId = userId;
        this.targetUserId = targetUserId;
    }

    protected void query(AsyncQueryTask<CommonResponseWrapper<String>>.QueryResult qr) throws HttpException, ApiException {
        // No catch here, unlike BizRefreshTask. HttpException and ApiException leave query() as
        // declared.
        qr.result = ZhiyueModelHolder.zhiyueModel.setProfileTop(userId, targetUserId);
    }
}
