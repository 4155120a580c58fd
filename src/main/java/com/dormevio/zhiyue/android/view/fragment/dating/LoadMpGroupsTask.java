/*
 * Fetches a map of group items, keyed by string, for a string of user ids through the fragment's
 * model. The fragment's loadMpGroups starts it with MpGroupsCallback as its handler. Errors are
 * caught, stored in result.error and logged, so the callback gets them instead of an exception.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.MpGroupsItem;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.Map;

class LoadMpGroupsTask extends AsyncQueryTask<CommonResponseWrapper<Map<String, MpGroupsItem>>> {

    final MessageTabFragment fragment;
    final String userIds;

    LoadMpGroupsTask(MessageTabFragment fragment, String userIds) {

        this.fragment = fragment;
        this.userIds = userIds;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<Map<String, MpGroupsItem>>>.QueryResult result) throws Exception {
        try {
            // userIds is passed through unchanged; its format is set by whoever calls
            // loadMpGroups.
            result.result = fragment.zhiyueModel.getMpGroups(userIds);
        } catch (Exception e) {
            result.error = e;
            Logger.errorWithThrowable(MessageTabFragment.TAG, "loadZhipinMpGroups error ", e);
        }

    }
}
