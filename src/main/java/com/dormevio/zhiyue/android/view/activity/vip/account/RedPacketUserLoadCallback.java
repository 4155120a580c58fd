package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.task.HomePageLoadTask;

/**
 * After the red packet was paid the receiver is loaded again; the packet goes back to the chat
 * that asked for it.
 */
class RedPacketUserLoadCallback implements HomePageLoadTask.UserLoadCallback {

    final RedPacketCreateActivity activity;

    RedPacketUserLoadCallback(RedPacketCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeginLoad() {
    }

    @Override
    public void handle(Exception e, User user) {
        activity.progressBar.setVisibility(View.GONE);
        Intent data = new Intent();
        data.putExtra(RedPacketCreateActivity.USER_ID, activity.userId);
        data.putExtra(RedPacketCreateActivity.RED_PACKET_ID, activity.redPacketId);
        data.putExtra(RedPacketCreateActivity.AMOUNT, activity.amount);
        data.putExtra(RedPacketCreateActivity.MESSAGE, activity.message);
        activity.setResult(RedPacketCreateActivity.RESULT_OK, data);
        activity.finish();
    }
}
