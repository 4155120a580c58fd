/*
 * Pages through private conversations one page at a time and collects their target ids in
 * MessageFragment's cache. When a page comes back null, it hands the joined ids to the group
 * lookup.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.utils.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

class ConversationPageCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final MessageFragment fragment;

    ConversationPageCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        String targetIds;
        // A non-null page moves the cursor to the sent time of its last conversation and requests
        // the next page, so paging repeats until the client returns null.
        if (conversations != null) {
            fragment.timeStampConversationListByPage = conversations.get(conversations.size() - 1).getSentTime();
            for (Conversation conversation : conversations) {
                fragment.targetListCache.add(conversation.getTargetId());
                Logger.info("ZhipinMessageFragment", "getConversationListByPage onSuccess  TargetId :" + conversation.getTargetId());
            }
            fragment.getConversationListByPage();
            return;
        }
        if (!(fragment.targetListCache == null || fragment.targetListCache.size() == 0)) {
            // Each id gets a trailing semicolon, so the cache ["a","b"] becomes "a;b;". A null or
            // empty cache skips the lookup entirely.
            targetIds = "";
            for (String id : fragment.targetListCache) {
                targetIds = targetIds + id + ";";
            }
            fragment.loadZhipinMpGroups(targetIds);
        }
    }

    /**
     * Errors are only logged, so paging stops there and no group lookup follows.
     */
    @Override
    public void onError(RongIMClient.ErrorCode e) {
        Logger.error("ZhipinMessageFragment", "getConversationListByPage onError  " + e);
    }
}
