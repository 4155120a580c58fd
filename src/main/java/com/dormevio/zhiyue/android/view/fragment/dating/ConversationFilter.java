/*
 * Decides which instant-messaging conversations the conversation list hides. It checks each target
 * id against the fragment's pendingUserIds, which MpGroupsCallback fills, so what it keeps depends
 * on that list at the moment of the call.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.im.CuttConversationListFragment;

import io.rong.imlib.model.Conversation;

/**
 * Filter listener that reads the fragment's shared id list on every call; it keeps no state of its
 * own.
 */
class ConversationFilter implements CuttConversationListFragment.ShouldFilterListener {
    final MessageTabFragment fragment;

    ConversationFilter(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShouldFilterListener(Conversation.ConversationType type, String targetId) {
        Logger.debug(
                "DatingMessageFragment",
                "onShouldFilterListener  type: " + type
                        + "    targetId: " + targetId);
        // Only conversations of known dating groups are kept; everything else is filtered out.
        if (fragment.pendingUserIds != null && fragment.pendingUserIds.contains(targetId)) {
            Logger.debug("DatingMessageFragment",
                    "onShouldFilterListener 11  return false ");
            // Returning false means "do not filter", so the conversation stays visible.
            return false;
        }
        // This also runs while pendingUserIds is null, so every conversation is hidden until the
        // list exists.
        return true;
    }
}
