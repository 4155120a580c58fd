/*
 * Sends a user's attention status to the server on the task's background query step through the
 * adapter's model. Failures are stored in the query result rather than thrown, so the caller's
 * load callback receives them.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Query task holding the adapter, the target user and the status value sent with the request.
 */
class AttentionUpdateTask extends AsyncQueryTask<CommonResponseWrapper<String>> {
    final MessageTabFragment.DatingMessageAdapter holder;
    final RomeoUserInfoBvo userInfo;
    final int status;

    AttentionUpdateTask(MessageTabFragment.DatingMessageAdapter holder, RomeoUserInfoBvo userInfo, int status) {
        this.holder = holder;
        this.userInfo = userInfo;
        this.status = status;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<String>>.QueryResult queryResult) throws Exception {
        try {
            // The user id and the given status are sent as they are; this task does not check the
            // status value.
            queryResult.result = holder.zhiyueModel.datingAttentionUser(userInfo.getUserId(), status);
            // Returning here skips the error log below, so the log runs only after an exception.
            return;
        } catch (Exception e) {
            // Stores the exception in the result instead of rethrowing it, so the callback gets it
            // as its error argument.
            queryResult.error = e;
        }
        Logger.errorWithThrowable("DatingMessageFragment",
                "updateAttentionUserStatus error ", queryResult.error);
    }
}
