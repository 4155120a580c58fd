/*
 * Click handler that finishes the red packet receive detail activity it holds; it behaves the same
 * as DismissClickListener.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RedPacketReceiveDetailActivity activity;

    FinishClickListener(RedPacketReceiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
