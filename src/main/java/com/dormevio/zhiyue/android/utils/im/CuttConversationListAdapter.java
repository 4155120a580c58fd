/*
 * Extends the library adapter only in notifyDataSetChanged, which reports the new item count to an
 * optional listener after each refresh.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * Conversation list adapter that tells a listener the number of conversations after each change.
 */
public class CuttConversationListAdapter extends ConversationListAdapter {

    public interface NotifyDataSetChangedListener {
        void onNotifyDataSetChanged(int listSize);
    }

    private NotifyDataSetChangedListener listener;

    public CuttConversationListAdapter(Context context) {
        super(context);
    }

    public void setNotifyListener(NotifyDataSetChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // The superclass runs first, so getCount already reflects the changed data when the
        // listener is called.
        super.notifyDataSetChanged();
        // With no listener set, the refresh behaves exactly like the base adapter.
        if (listener != null) {
            listener.onNotifyDataSetChanged(getCount());
        }
    }
}
