package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * Conversation list of the dating and job message tabs: a filter listener hides conversations, and the notify
 * listener hears the list size after each change.
 */
public class CuttConversationListFragment extends ConversationListFragment {

    /** Returns true for a conversation that the list must not show. */
    public interface ShouldFilterListener {
        boolean onShouldFilterListener(Conversation.ConversationType type, String targetId);
    }

    private ShouldFilterListener filterListener;
    private CuttConversationListAdapter.NotifyDataSetChangedListener notifyListener;
    private int conversationListType;
    private CuttConversationListAdapter adapter;

    public void setFilterListener(ShouldFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setNotifyListener(CuttConversationListAdapter.NotifyDataSetChangedListener notifyListener) {
        this.notifyListener = notifyListener;
        if (adapter != null) {
            adapter.setNotifyListener(notifyListener);
        }
    }

    /** Which tab the list belongs to (the dating or the job messages). */
    public void setConversationListType(int conversationListType) {
        this.conversationListType = conversationListType;
    }

    public int getConversationListType() {
        return conversationListType;
    }

    /** Loads the list again for the given conversation types. */
    public void refreshConversationList(Uri uri) {
        setUri(uri);
        if (isResumed()) {
            onResume();
        }
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        adapter = new CuttConversationListAdapter(context);
        adapter.setNotifyListener(notifyListener);
        return adapter;
    }

    @Override
    public boolean shouldFilterConversation(Conversation.ConversationType type, String targetId) {
        return filterListener != null && filterListener.onShouldFilterListener(type, targetId);
    }
}
