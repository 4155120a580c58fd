/*
 * Watches the size the conversation adapter reports and asks MessageFragment to restart its
 * conversation scan when that size changes after the first report.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.im.CuttConversationListAdapter;

class ConversationNotifyListener implements CuttConversationListAdapter.NotifyDataSetChangedListener {
    final MessageFragment fragment;

    ConversationNotifyListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotifyDataSetChanged(int listSize) {
        Logger.debug("ZhipinMessageFragment", "fragment onNotifyDataSetChanged  conversationListSize ："+fragment.conversationListSize +"   listSize： " +listSize);
        // A stored size of 0 means nothing was reported yet, so the first report is only recorded.
        // For example, stored 5 then 6 triggers a reload, while stored 0 then 6 just stores 6.
        if (fragment.conversationListSize > 0) {
            if (fragment.conversationListSize != listSize) {
                fragment.reloadConversations();
            }
        }
        fragment.conversationListSize = listSize;
    }
}
