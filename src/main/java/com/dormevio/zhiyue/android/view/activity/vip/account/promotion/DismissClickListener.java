/*
 * Click handler that finishes the red packet receive detail activity, whichever view was clicked.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RedPacketReceiveDetailActivity activity;

    DismissClickListener(RedPacketReceiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
