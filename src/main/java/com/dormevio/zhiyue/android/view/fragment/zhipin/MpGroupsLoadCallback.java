/*
 * Applies the group lookup result. It stores the whole map in the shared model, adds the ids of
 * groups typed "zhipin" to MessageFragment's group list, and refreshes the conversation list only
 * when that list grew.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.MpGroupsItem;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.Map;

class MpGroupsLoadCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<Map<String, MpGroupsItem>>> {
    final MessageFragment fragment;

    MpGroupsLoadCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<Map<String, MpGroupsItem>> resultResponse, int lastFetchCount) {
        // An error, a null response, a non-zero code or null data drops the result without
        // changing any state.
        if (e == null && resultResponse != null && resultResponse.getCode() == 0 && resultResponse.getData() != null) {
            boolean groupChanged = false;
            fragment.zhiyueModel.setMpGroupsItemMap(resultResponse.getData());
            for (Map.Entry<String, MpGroupsItem> item : resultResponse.getData().entrySet()) {
                String mpId = item.getKey();
                // Ids already present are skipped. For example, with existing [A] and data {A:
                // zhipin, B: zhipin, C: other}, only B is added and one refresh follows.
                if ("zhipin".equals(item.getValue().getType()) && !fragment.zhipinGroupIds.contains(mpId)) {
                    Logger.debug("ZhipinMessageFragment", "loadZhipinMpGroups zhipinGroupList.add  " + mpId);
                    fragment.zhipinGroupIds.add(mpId);
                    groupChanged = true;
                }
            }
            // Refreshing with the stored uri reruns the filter, which now sees the newly added
            // group ids.
            if (fragment.conversationFragment != null && groupChanged) {
                fragment.conversationFragment.refreshConversationList(fragment.uri);
            }
        }
    }
}
