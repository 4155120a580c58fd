/*
 * When a receiver's row is tapped, opens the home page of the user who received the red packet,
 * using the adapter's activity as the context.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketReceiver;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

class ReceiverClickListener implements View.OnClickListener {
    final RedPacketReceiverAdapter adapter;
    final RedPacketReceiver receiver;

    ReceiverClickListener(RedPacketReceiverAdapter adapter, RedPacketReceiver receiver) {
        this.adapter = adapter;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // The numeric user id is turned into a string both for the target id and for the
        // navigation params.
        ExpertNavigator.openHomePage(adapter.activity, String.valueOf(receiver.getUserId()), false, new ArticleNavParams("" + receiver.getUserId()));
    }
}
