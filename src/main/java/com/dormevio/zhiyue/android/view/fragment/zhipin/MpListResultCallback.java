/*
 * Applies the mp-list result to a MessageFragment. When there is no error, the response is
 * non-null and its code is 0, it replaces filteredTargetIds with the returned strings and
 * refreshes the conversation list for the fragment's uri. Any other outcome leaves both untouched.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class MpListResultCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<List<String>>> {
    final MessageFragment fragment;

    @Override
    public void onBegin() {

    }

    MpListResultCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Exception error, CommonResponseWrapper<List<String>> wrapper, int count) {
        if (error == null && wrapper != null && wrapper.getCode() == 0) {
            // Because the set is cleared first, a null or empty data list leaves no filtered ids,
            // yet the refresh still runs.
            fragment.filteredTargetIds.clear();
            if (wrapper.getData() != null && wrapper.getData().size() > 0) {
                fragment.filteredTargetIds.addAll(wrapper.getData());
            }
            fragment.conversationFragment.refreshConversationList(fragment.uri);
        }
    }
}
