/*
 * Answers the conversation list's per-row filter question using state held by MessageFragment: the
 * zhipin group ids, the extra target ids and the selected menu type.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.im.CuttConversationListFragment;

import io.rong.imlib.model.Conversation;

class ConversationFilterListener implements CuttConversationListFragment.ShouldFilterListener {

    final MessageFragment fragment;

    ConversationFilterListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns false when the target is a known zhipin group and menuType is "0", or when it is in
     * filteredTargetIds. Every other target returns true, including every target while both lists
     * are null.
     */
    @Override
    public boolean onShouldFilterListener(Conversation.ConversationType type, String targetId) {

        Logger.debug("ZhipinMessageFragment", "onShouldFilterListener  type: " + type + "    targetId: " + targetId + "    step : " + fragment.menuType);

        if (fragment.zhipinGroupIds != null && fragment.zhipinGroupIds.contains(targetId) && "0".equals(fragment.menuType)) {
            Logger.debug("ZhipinMessageFragment", "onShouldFilterListener 11  return false ");
            return false;
        }
        if (fragment.filteredTargetIds != null && fragment.filteredTargetIds.contains(targetId)) {
            Logger.debug("ZhipinMessageFragment", "onShouldFilterListener 22 return false ");
            return false;
        }
        return true;
    }
}
