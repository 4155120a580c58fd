/*
 * Finishes the held RedPacketCreateActivity on any click, regardless of the tapped view.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class RedPacketBackClickListener implements View.OnClickListener {

    final RedPacketCreateActivity activity;

    RedPacketBackClickListener(RedPacketCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
