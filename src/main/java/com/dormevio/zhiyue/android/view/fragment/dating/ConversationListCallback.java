/*
 * Pages through the instant-messaging conversation list and collects each target id in the
 * fragment's targetListCache. When a page comes back empty it either shows the empty view or sends
 * all collected ids, joined with ";", to loadMpGroups. This callback and the fragment's
 * getConversationListByPage call each other, with the fragment's timestamp field carrying the
 * paging position between calls.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * The fragment's timestamp field and target cache are shared state that persists across the
 * repeated page requests.
 */
class ConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final MessageTabFragment fragment;

    ConversationListCallback(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> conversationList) {
        // Keep paging until no more conversations arrive, then load group info for all collected targets.
        if (conversationList != null && !conversationList.isEmpty()) {
            // Saves the sent time of the page's last conversation as the paging position used by
            // the next request.
            fragment.timeStampConversationListByPage = conversationList.get(conversationList.size() - 1).getSentTime();
            for (Conversation conversation : conversationList) {
                fragment.targetListCache.add(conversation.getTargetId());
                Logger.info("DatingMessageFragment",
                        "getConversationListByPage onSuccess  TargetId :" + conversation.getTargetId());
            }
            // Asks for the next page; this callback runs again when that page arrives.
            fragment.getConversationListByPage();
        } else {
            if (fragment.targetListCache == null || fragment.targetListCache.size() == 0) {
                // The empty view is shown only when the fragment's tagIndex is 0.
                if (fragment.tagIndex == 0) {
                    fragment.noDataView.setVisibility(View.VISIBLE);
                }
                return;
            }
            String targetIds = "";
            for (String tempTargetId : fragment.targetListCache) {
                // Every id gets a trailing separator; for cached ids "a" and "b" the result is
                // "a;b;".
                targetIds = targetIds + tempTargetId + ";";
            }
            fragment.loadMpGroups(targetIds);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        // Errors are only logged, so paging stops and neither loadMpGroups nor the empty view is
        // reached.
        Logger.error("DatingMessageFragment",
                "getConversationListByPage onError  " + e);
    }
}
