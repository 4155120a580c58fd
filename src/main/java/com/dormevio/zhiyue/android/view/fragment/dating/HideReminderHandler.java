/*
 * Hides the fragment's reminder bar when message 1 arrives; the code that shows the bar posts that
 * message 5 seconds later.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideReminderHandler extends Handler {

    final MessageTabFragment fragment;

    HideReminderHandler(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what == 1 has an effect here; other codes pass through with no action.
        if (msg.what == 1) {
            if (fragment.reminderLayout.getVisibility() == View.VISIBLE) {
                fragment.reminderLayout.setVisibility(View.GONE);
            }

        }
    }
}
