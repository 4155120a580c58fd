/*
 * Handles the group-info response requested with the collected conversation targets. It stores the
 * returned map in the model, adds each id whose item type is "romeo" to the fragment's
 * pendingUserIds, refreshes the conversation list only when an id was added, and sets the empty
 * view. Because ConversationFilter reads pendingUserIds, a refresh here is what lets newly added
 * conversations appear.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.MpGroupsItem;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.Map;

/**
 * Load callback that writes into the fragment's shared pendingUserIds, conversation list and empty
 * view.
 */
class MpGroupsCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<Map<String, MpGroupsItem>>> {
    final MessageTabFragment fragment;

    MpGroupsCallback(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<Map<String, MpGroupsItem>> result, int requestWay) {
        // An exception, a null response, a non-zero code or null data all leave the model, the
        // list and the empty view untouched.
        if (e == null && result != null) {
            if (result.getCode() == 0 && result.getData() != null) {
                // The whole map is stored in the model, including entries whose type is not
                // "romeo".
                fragment.zhiyueModel.setMpGroupsItemMap(result.getData());
                boolean isChanged = false;
                for (Map.Entry<String, MpGroupsItem> entry : result.getData().entrySet()) {
                    String id = entry.getKey();
                    MpGroupsItem mpGroupsItem = entry.getValue();
                    // Writing the constant first means an item with a null type is skipped rather
                    // than throwing.
                    if ("romeo".equals(mpGroupsItem.getType())) {
                        // The contains check keeps pendingUserIds free of duplicates across
                        // repeated responses.
                        if (!fragment.pendingUserIds.contains(id)) {
                            Logger.debug("DatingMessageFragment",
                                    "loadZhipinMpGroups datingGroupList.add  " + id);
                            fragment.pendingUserIds.add(id);
                            isChanged = true;
                        }
                    }
                }
                // Refreshes only when the id set grew; a response with nothing new leaves the list
                // as it was.
                if (fragment.conversationListFragment != null && isChanged) {
                    fragment.conversationListFragment.refreshConversationList(fragment.uri);
                }
                // The empty view hides only when at least one id is pending and tagIndex is 0; in
                // every other case it is shown.
                if (fragment.pendingUserIds != null && fragment.pendingUserIds.size() > 0 && fragment.tagIndex == 0) {
                    fragment.noDataView.setVisibility(View.GONE);
                } else {
                    fragment.noDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onBegin() {
    }
}
