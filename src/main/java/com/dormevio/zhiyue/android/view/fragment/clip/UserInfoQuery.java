/*
 * Runs MainFrameFragment's user-info request in the background. It calls romeoUserInfo on the
 * fragment's ZhiyueModel with an empty string and stores the response in the QueryResult the task
 * provides.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class UserInfoQuery extends AsyncQueryTask<CommonResponseWrapper<RomeoUserInfoResult>> {

    /**
     * The fragment whose model is queried. The same fragment is passed to
     * MainFrameUserInfoCallback by loadUserInfo.
     */
    final MainFrameFragment fragment;

    UserInfoQuery(MainFrameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<RomeoUserInfoResult>>.QueryResult result) throws Exception {
        try {
            result.result = fragment.zhiyueModel.romeoUserInfo("");
        } catch (Exception e) {
            result.error = e;
            Logger.errorWithThrowable("MainFrameFragment", "loadUserInfo error ", e);
        }
    }
}
