/*
 * Reacts to size changes reported by the conversation list. On the all-messages tag it shows or
 * hides the empty-state view. When a known non-zero size changes, it reloads the whole list
 * through the fragment. The latest size is kept in fragment.conversationListSize for the next
 * comparison.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.im.CuttConversationListAdapter;

class ConversationNotifyListener implements CuttConversationListAdapter.NotifyDataSetChangedListener {

    final MessageTabFragment fragment;

    ConversationNotifyListener(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotifyDataSetChanged(int listSize) {

        Logger.debug(MessageTabFragment.TAG, "fragment onNotifyDataSetChanged " + " conversationListSize ："+fragment.conversationListSize +"   listSize： "+listSize);

        if (fragment.tagIndex == 0) {
            if (listSize == 0) {
                fragment.noDataView.setVisibility(View.VISIBLE);
            } else {
                fragment.noDataView.setVisibility(View.GONE);
            }
        }

        // A stored size of 0 means no earlier report, so the first load does not start a second
        // full reload; for example 10 then 11 reloads, while 0 then 10 does not.
        if (fragment.conversationListSize > 0 && fragment.conversationListSize != listSize) {
            fragment.refreshConversationList();
        }

        // Stored after the check, so the comparison above always uses the previous size.
        fragment.conversationListSize = listSize;
    }
}
