/*
 * Passes any click straight to RedPacketCreateActivity.submitCreate, without reading the tapped
 * view or checking input here.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

class RedPacketSaveClickListener implements View.OnClickListener {

    final RedPacketCreateActivity activity;

    RedPacketSaveClickListener(RedPacketCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCreate();
    }
}
