/*
 * Shows the reminder bar after an interest is sent, with the server's message or a fixed fallback
 * text, and queues a hide 5 seconds later; failures are ignored.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;

class InterestReminderCallback implements MessageTabFragment.DatingMessageAdapter.InterestCallback {

    final MessageTabFragment fragment;

    InterestReminderCallback(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterestSent(String msg) {
        // If the bar is already showing, the new text is dropped and no second hide is queued.
        if (fragment.reminderLayout.getVisibility() != View.VISIBLE) {
            fragment.reminderLayout.setVisibility(View.VISIBLE);
            fragment.reminderText.setText(!StringUtils.hasContent(msg) ? "已经通知对方我对他感兴趣～" : msg);
            fragment.handler.sendEmptyMessageDelayed(1, 5000);
        }

    }

    @Override
    public void onFailed(String msg) {

    }
}
