/*
 * Query task that fetches group details for a semicolon-joined id string through the shared model,
 * for MpGroupsLoadCallback to apply.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.MpGroupsItem;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.Map;

class MpGroupsQueryTask extends AsyncQueryTask<CommonResponseWrapper<Map<String, MpGroupsItem>>> {

    final MessageFragment fragment;

    final String userIds;

    MpGroupsQueryTask(MessageFragment fragment, String userIds) {
        this.fragment = fragment;
        this.userIds = userIds;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<Map<String, MpGroupsItem>>>.QueryResult holder) throws Exception {
        // The exception is caught and stored in holder.error rather than propagated, so the holder
        // carries either a result or the error.
        try {
            holder.result = fragment.zhiyueModel.getMpGroups(userIds);
        } catch (Exception e) {
            holder.error = e;
            Logger.errorWithThrowable("ZhipinMessageFragment", "loadZhipinMpGroups error ", e);
        }
    }
}
